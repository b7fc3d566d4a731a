package app.sync;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import util.Asserts;

import java.io.IOException;

/**
 * Reads and writes a Play Games snapshot, resolving conflicts with a byte merger.
 */
public class SnapshotClient {
  /**
   * Upper bound on conflict-resolution rounds before giving up.
   */
  private static final int MAX_TRIES = 5;
  public final String snapshotName;
  public final GoogleApiClient client;
  public final Merger<byte[]> merger;
  public final int conflictPolicy;

  /**
   * @param client A play games client instance.
   * @param snapshotName Unique name for the snapshot stored online.
   * @param merger A byte-by-byte merger, used to resolve conflicts when a snapshot is opened.
   */
  public SnapshotClient(GoogleApiClient client, String snapshotName, Merger<byte[]> merger) {
    Asserts.check(merger != null, null);
    Asserts.check(snapshotName != null && snapshotName.length() > 0, null);
    this.snapshotName = snapshotName;
    this.client = client;
    this.merger = merger;
    // Manual conflict resolution.
    conflictPolicy = -1;
  }

  /**
   * Opens the snapshot and resolves conflicts with {@link #merger}.
   *
   * @return the opened snapshot.
   * @throws ConflictException if the operation was cancelled
   * @throws IOException if the snapshot cannot be read
   */
  public final Snapshots.OpenSnapshotResult openResolvedSnapshot()
      throws MergeException, IOException {
    // Opened with create-if-missing set, so the first sync starts from an empty snapshot. await
    // blocks, so call this off the main thread.
    Snapshots.OpenSnapshotResult op =
        Games.Snapshots.open(client, snapshotName, true, conflictPolicy).await();
    int retries = 0;
    // Each round merges both conflicting versions and calls resolveConflict. That call may report
    // another conflict, so this repeats up to MAX_TRIES times.
    while (!op.getStatus().isSuccess()) {
      if (retries++ >= MAX_TRIES) {
        break;
      }
      if (isCancelled(op)) {
        String message = "Operation cancelled due to client disconnect or cancel";
        throw new ConflictException(message);
      } else if (op.getStatus().getStatusCode() != 4004) {
        throw new StatusException(op.getStatus());
      }
      if (merger == null) {
        throw new IllegalStateException("Conflict despite automatic conflict resolution");
      }
      SnapshotContents contents = op.getResolutionSnapshotContents();
      byte[] current =
          ((SnapshotContentsEntity) op.getSnapshot().getSnapshotContents()).readFully();

      byte[] conflict =
          ((SnapshotContentsEntity) op.getConflictingSnapshot().getSnapshotContents()).readFully();

      Asserts.check(merger != null, null);
      // The current snapshot goes first, as ByteMerger's remote side.
      byte[] resolvedState = merger.merge(current, conflict);
      ((SnapshotContentsEntity) contents).writeBytes(resolvedState);
      String currentId = op.getSnapshot().getMetadata().getSnapshotId();
      // Both versions must carry the same snapshot id, which is passed to resolveConflict.
      Asserts.check(op.getConflictingSnapshot().getMetadata().getSnapshotId().equals(currentId), null);
      op = Games.Snapshots.resolveConflict(client, op.getConflictId(), currentId, SnapshotMetadataChange.EMPTY_CHANGE,
        op.getResolutionSnapshotContents()).await();
    }
    // After MAX_TRIES rounds, a status that still fails ends as IllegalStateException, unless it
    // is a cancellation.
    if (op.getStatus().isSuccess()) {
      return op;
    } else {
      // if cancelled, throw back relevant exception
      if (isCancelled(op)) {
        String message = "Operation cancelled due to client disconnect or cancel";
        throw new ConflictException(message);
      }

      throw new IllegalStateException("Couldn't resolve conflicts: "
          + "retries: " + retries
          + ", status: " + op.getStatus().getStatusCode()
          + "/" + op.getStatus().getStatusMessage());
    }
  }

  public final boolean isCancelled(Result op) {
    // Status code 16 means the operation was cancelled, 14 that it was interrupted.
    return op.getStatus().getStatusCode() == 16
        || op.getStatus().getStatusCode() == 14;
  }

  // Opens the snapshot, resolving conflicts, and returns its contents. The snapshot is then
  // discarded, since nothing is written.
  public byte[] readBytes() throws MergeException, IOException {
    // Same lock as commitWithRetry, so reading and committing never open the snapshot at the same
    // time.
    synchronized (this) {
      Snapshots.OpenSnapshotResult op = openResolvedSnapshot();
      SnapshotContents contents = op.getSnapshot().getSnapshotContents();
      try {
        return ((SnapshotContentsEntity) contents).readFully();
      } finally {
        Games.Snapshots.discardAndClose(client, op.getSnapshot());
      }
    }
  }

  /**
   * An IOException, so callers that catch IOException fall back to local state.
   */
  public static class ConflictException extends IOException {
    public ConflictException(String message) {
      super(message);
    }
  }

  /**
   * Unchecked, so it passes through the MergeException and IOException signatures to the general
   * catch in SyncedStore.
   */
  public static class StatusException extends RuntimeException {
    public final int statusCode;
    public final String statusMessage;

    public StatusException(Status status) {
      this.statusCode = status.getStatusCode();
      this.statusMessage = status.getStatusMessage();
    }

    @Override
    public String getMessage() {
      return "Unexpected status code: " + statusCode + ", statusMessage: " + statusMessage;
    }
  }
}
