package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games saved-games service, held in memory: the committed bytes per
 * snapshot name, and per name a copy committed from another device that conflicts with them (a test
 * puts it in {@link #conflicting}). Opening reports such a copy as a conflict (4004) until
 * resolveConflict stores the resolution. A disconnected client gets 16 (canceled). The snapshot id
 * is its name.
 */
public final class Snapshots {
  public final Map<String, byte[]> saved = new HashMap<>();
  public final Map<String, byte[]> conflicting = new HashMap<>();

  /** Only manual conflict resolution (policy -1) is asked for, so every conflict is reported. */
  public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name,
      boolean createIfMissing, int conflictPolicy) {
    if (!client.isConnected()) {
      return new PendingResult<>(new OpenSnapshotResult(new Status(1, 16, null, null), null, null, null));
    }
    if (!saved.containsKey(name)) {
      if (!createIfMissing) {
        return new PendingResult<>(new OpenSnapshotResult(new Status(1, 26570, "snapshot not found", null), null, null, null));
      }
      saved.put(name, new byte[0]);
    }
    Snapshot current = new Snapshot(name, saved.get(name));
    byte[] other = conflicting.get(name);
    if (other == null) {
      return new PendingResult<>(new OpenSnapshotResult(new Status(1, 0, null, null), current, null, null));
    }
    return new PendingResult<>(new OpenSnapshotResult(new Status(1, 4004, null, null), current,
        new Snapshot(name, other), name));
  }

  public synchronized PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client,
      String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents) {
    if (client.isConnected()) {
      saved.put(snapshotId, ((SnapshotContentsEntity) contents).bytes);
      conflicting.remove(snapshotId);
    }
    return open(client, snapshotId, false, -1);
  }

  public synchronized PendingResult<Status> commitAndClose(GoogleApiClient client, Snapshot snapshot,
      SnapshotMetadataChange change) {
    if (!client.isConnected()) {
      return new PendingResult<>(new Status(1, 16, null, null));
    }
    saved.put(snapshot.metadata.snapshotId, snapshot.contents.bytes);
    return new PendingResult<>(new Status(1, 0, null, null));
  }

  /** Nothing stays open in memory, so discarding only answers as commitAndClose does. */
  public synchronized PendingResult<Status> discardAndClose(GoogleApiClient client, Snapshot snapshot) {
    return new PendingResult<>(new Status(1, client.isConnected() ? 0 : 16, null, null));
  }

  public static final class OpenSnapshotResult implements Result {
    public final Status status;
    public final Snapshot snapshot;
    public final Snapshot conflictingSnapshot;
    public final String conflictId;
    public final SnapshotContentsEntity resolutionContents;

    public OpenSnapshotResult(Status status, Snapshot snapshot, Snapshot conflictingSnapshot, String conflictId) {
      this.status = status;
      this.snapshot = snapshot;
      this.conflictingSnapshot = conflictingSnapshot;
      this.conflictId = conflictId;
      this.resolutionContents = conflictingSnapshot == null ? null : new SnapshotContentsEntity(snapshot.contents.bytes);
    }

    @Override
    public Status getStatus() {
      return status;
    }

    public Snapshot getSnapshot() {
      return snapshot;
    }

    public Snapshot getConflictingSnapshot() {
      return conflictingSnapshot;
    }

    public String getConflictId() {
      return conflictId;
    }

    public SnapshotContents getResolutionSnapshotContents() {
      return resolutionContents;
    }
  }
}
