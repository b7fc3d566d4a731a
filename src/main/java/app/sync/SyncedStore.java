/*
 * Keeps state of type T in a local file and a cloud snapshot, and reconciles the two. Loads and
 * cloud commits run on a single-thread executor; mergeWithLocal is synchronized on the store, and
 * commitWithRetry locks the snapshot client. The cloud paths pass through mergeWithLocal, which
 * merges versioned bytes with the file and writes back any change. They also pass through
 * commitWithRetry, which merges with the online snapshot, commits, and repeats until local and
 * committed state agree. When the cloud can't be used, callers get the local file's contents
 * through the BaseStore callbacks.
 */
package app.sync;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import util.Asserts;
import util.ErrorReporter;
import util.Logging;
import util.ThreadUtil;

import i.f.d.m_2;
import i.f.d.p;
import i.f.d.w;
import i.f.d.y;

import app.sync.proto.StateProto;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p> Keeps the state in a {@link MergingFileStore} and synchronizes it with a cloud snapshot through
 * {@link SnapshotClient}. </p>
 *
 * <p> On {@link #load(Callback)}, the cloud version is merged with the local version and committed again if the
 * merge changed it. If the cloud can't be used, the local state is loaded. </p>
 *
 * <p> On {@link #save(w, Callback)}, the state is merged into the local file first and then committed to the cloud.
 * If committing fails, the current local state is returned. </p>
 */
public class SyncedStore<T extends w> extends BaseStore<T> {

  public final Context context;
  public final VersionedMerger<T> merger;
  public final y<T> parser;

  public final MergingFileStore<T> localStore;
  public final SnapshotClient snapshotClient;
  /**
   * Single worker thread, so queued loads and cloud saves run one at a time in submission order.
   */
  public final ExecutorService executor;

  /**
   * Version stamped into every StateProto that save builds, and given to the local data read back
   * in mergeWithLocal.
   */
  public final int version;

  public SyncedStore(Context context, GoogleApiClient client, String title, MergingFileStore<T> localStore,
      VersionedMerger<T> merger, y<T> parser, int version) {
    this.context = context;
    this.localStore = localStore;
    this.merger = merger;
    this.parser = parser;
    this.version = version;
    // The ByteMerger reads this store's parser and merger when it merges, so snapshot conflicts
    // follow the same rules as local merges.
    ByteMerger byteMerger = new ByteMerger(this);
    this.snapshotClient = new SnapshotClient(client, title, byteMerger);
    executor = Executors.newSingleThreadExecutor(new SyncThreadFactory(this));
  }

  @Override
  public void load(final Callback<T> callback) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        if (!snapshotClient.client.isConnected()) {
          localStore.load(callback);
          return;
        }

        try {
          byte[] remoteBytes = snapshotClient.readBytes();
          MergeResult mergeResult = mergeWithLocal(remoteBytes);
          byte[] mergedBytes = mergeResult.mergedBytes;
          // Null means merging the cloud state into the local one changed nothing, so nothing
          // needs committing.
          if (mergedBytes == null) {
            // previousBytes is the local file's encoding, which already holds the merged result.
            VersionedData<T> parsed = parse(mergeResult.previousBytes);
            notifySuccess(callback, parsed.data);
          } else {
            // The local file now holds state the cloud lacks, so it is committed back;
            // commitWithRetry then answers the callback.
            commitWithRetry(mergedBytes, callback, 0);
          }
        } catch (SnapshotClient.ConflictException e) {
          localStore.load(callback);
        } catch (MergeException e) {
          // VersionedMerger throws retryable exceptions when a side carries a newer version than
          // this build knows, which only an update can fix.
          if (e.retryable) {
            ToastRunnable toastRunnable = new ToastRunnable(SyncedStore.this,
                "Problems synchronizing state. Please update to the latest version.");
            ThreadUtil.mainHandler.post(toastRunnable);
          } else {
            ErrorReporter.report(e, "failure merging with cloud, loading from local disk instead.");
          }
          localStore.load(callback);
        } catch (Exception e) {
          int logLevel = Logging.level;
          ErrorReporter.report(e, "failure loading from cloud, loading from local disk instead.");
          localStore.load(callback);
        }
      }
    };
    executor.execute(runnable);
  }

  @Override
  public void save(T value, final Callback<T> callback) {
    try {
      String message = "save called: " + value;
      // Wraps the value in a StateProto: bitField0 bits 1 and 2 mark the version and data as set,
      // matching the assignments beside them.
      m_2.b builder = StateProto.newBuilder();
      builder.j();
      ((StateProto) builder.b_3).bitField0 |= 1;
      ((StateProto) builder.b_3).version = version;

      i.f.d.f_2 dataBytes = ((i.f.d.a) value).e();
      builder.j();
      StateProto setDataBuilder = (StateProto) builder.b_3;

      setDataBuilder.bitField0 |= 2;

      setDataBuilder.data = dataBytes;
      byte[] bytes = ((StateProto) builder.h()).toByteArray();

      // The local merge and file write happen on the caller's thread before the cloud work is
      // queued, so the state reaches disk even if the cloud step fails. Null means the file
      // already matched, so the freshly built bytes are committed.
      byte[] mergedWithLocalBytes = mergeWithLocal(bytes).mergedBytes;
      final byte[] toCommit = mergedWithLocalBytes != null ? mergedWithLocalBytes : bytes;

      Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
          if (!snapshotClient.client.isConnected()) {
            notifySuccess(callback, parse(toCommit).data);
            return;
          }
          try {
            commitWithRetry(toCommit, callback, 0);
          } catch (IOException e) {
            // IOException covers SnapshotClient.ConflictException on cancel or disconnect; the
            // local file already holds the merged state, so it is loaded.
            localStore.load(callback);
          } catch (MergeException e) {
            if (e.retryable) {
              ToastRunnable toastRunnable = new ToastRunnable(SyncedStore.this,
                  "Problems synchronizing state. Please update to the latest version.");
              ThreadUtil.mainHandler.post(toastRunnable);
            } else {
              ErrorReporter.report(e, "unexpected merge exception. continueing with local state");
            }
            localStore.load(callback);
          } catch (Exception e) {
            String message = "saving to cloud failed, but state was saved locally."
                + " returning current local state.";
            ErrorReporter.report(e, message);
            localStore.load(callback);
          }
        }
      };
      executor.execute(saveRunnable);
    } catch (IOException e) {
      notifyFailure(callback, e);
    } catch (MergeException e) {
      int logLevel = Logging.level;
      notifyFailure(callback, e);
    }
  }

  /**
   * Merges {@code remoteBytes} with the local state and stores the result locally. The merged bytes are only
   * returned if they differ from the local state.
   */
  public final synchronized MergeResult mergeWithLocal(byte[] remoteBytes) throws MergeException, IOException {
    Asserts.check(remoteBytes != null, null);

    VersionedData<T> localData = null;
    // The file's message is wrapped with this store's version, so its encoding can be compared
    // byte for byte with snapshot bytes.
    T localProto = localStore.readFile();
    if (localProto != null) {
      localData = new VersionedData<T>(version, localProto);
    }
    byte[] localBytes = (localProto == null) ? null : localData.toProto().toByteArray();

    // No need to re-merge if unchanged.
    if (Arrays.equals(remoteBytes, localBytes)) {
      int logLevel = Logging.level;
      return new MergeResult(null, localBytes);
    }

    VersionedData<T> remoteData = parse(remoteBytes);

    VersionedData<T> result = remoteData;
    // Without a local file, the remote state is taken unchanged and written below.
    if (localProto != null) {
      result = merger.merge(localData, remoteData);
    }

    byte[] encodedResult = result.toProto().toByteArray();
    // If merging only reproduced the local state, nothing is written, and null signals that there
    // is nothing new to commit.
    if (Arrays.equals(encodedResult, localBytes)) {
      return new MergeResult(null, localBytes);
    }

    // MergingFileStore.write merges once more with the file under its own lock before writing.
    localStore.write(result.data);
    return new MergeResult(encodedResult, localBytes);
  }

  public final VersionedData<T> parse(byte[] data) {
    StateProto parsedStateProto = null;
    try
    {
      parsedStateProto = m_2.x(StateProto.DEFAULT_INSTANCE, data);
    }
    catch(p e)
    {
      throw new RuntimeException(e);
    }
    return new VersionedData<T>(parsedStateProto, parser);
  }

  /**
   * Commits toCommit and repeats until the local file agrees with what was committed. attempts
   * starts at 0 and recursion stops once it reaches 5, so one call makes at most six commits
   * before the callback is answered.
   */
  public final void commitWithRetry(byte[] toCommit, Callback<T> callback, int attempts)
      throws MergeException, IOException {
    // Locking the client keeps this open-merge-commit sequence from overlapping with
    // SnapshotClient.readBytes, which locks the same object.
    synchronized (snapshotClient) {
      Asserts.check(toCommit != null, null);
      Snapshots.OpenSnapshotResult opncResult = snapshotClient.openResolvedSnapshot();
      {
        SnapshotContents contents = opncResult.getSnapshot().getSnapshotContents();
        byte[] onlineBytes = ((SnapshotContentsEntity) contents).readFully();
        Merger<byte[]> byteMerger = snapshotClient.merger;
        if (byteMerger != null) {
          // The online bytes go first, so progress committed elsewhere since the last read is
          // merged in rather than overwritten.
          toCommit = byteMerger.merge(onlineBytes, toCommit);
        }
        SnapshotContents contents1 = opncResult.getSnapshot().getSnapshotContents();
        ((SnapshotContentsEntity) contents1).writeBytes(toCommit);

        Result commitResult = Games.Snapshots.commitAndClose(snapshotClient.client, opncResult.getSnapshot(),
            SnapshotMetadataChange.EMPTY_CHANGE).await();
        // Cancellation becomes a ConflictException, which is an IOException, so callers fall back
        // to local state.
        if (snapshotClient.isCancelled(commitResult)) {
          throw new SnapshotClient.ConflictException("Operation cancelled due to client disconnect or cancel");
        } else if (!commitResult.getStatus().isSuccess()) {
          throw new IllegalStateException("failed to commit: " + commitResult.getStatus());
        }
      }
    }

    // Folds the committed state into the local file; non-null merged bytes mean the file held
    // progress that the commit lacked.
    MergeResult onlineResult = mergeWithLocal(toCommit);

    if (onlineResult.mergedBytes != null && attempts < 5) {
      // The committed state differs from the local one. Save again with the merged state.
      commitWithRetry(onlineResult.mergedBytes, callback, attempts + 1);
    } else {
      // Stop retrying; still differing after five retries probably means an endless save loop.
      boolean shouldBeUnsaved = onlineResult.mergedBytes == null;
      String loopMessage = "Probably infinite save loop: " + attempts;
      if (!shouldBeUnsaved) {
        Asserts.fail(loopMessage);
      }
      VersionedData<T> parsedResult = parse(toCommit);
      notifySuccess(callback, parsedResult.data);
    }
  }

  /**
   * mergedBytes is null when the local file is unchanged; previousBytes is the local encoding
   * before the merge, and null when there was no file.
   */
  public static class MergeResult {
    public final byte[] mergedBytes;
    public final byte[] previousBytes;

    public MergeResult(byte[] mergedBytes, byte[] previousBytes) {
      this.mergedBytes = mergedBytes;
      this.previousBytes = previousBytes;
    }
  }
}
