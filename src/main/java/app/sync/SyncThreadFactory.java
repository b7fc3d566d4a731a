package app.sync;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the store's executor thread: named after the store, and a daemon, so a pending sync never
 * keeps the process alive.
 */
public class SyncThreadFactory implements ThreadFactory {
  public final SyncedStore store;

  public SyncThreadFactory(SyncedStore store) {
    this.store = store;
  }

  @Override public Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, "sync-" + store.snapshotClient.snapshotName);
    thread.setDaemon(true);
    return thread;
  }
}
