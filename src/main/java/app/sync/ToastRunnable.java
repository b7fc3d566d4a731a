/*
 * Shows the message as a long toast in the store's context; SyncedStore posts it to the
 * main-thread handler.
 */
package app.sync;

import android.widget.Toast;

public class ToastRunnable implements Runnable {
  public final SyncedStore store;
  public final String message;

  public ToastRunnable(SyncedStore store, String message) {
    this.store = store;
    this.message = message;
  }

  @Override public void run() {
    Toast.makeText(store.context, message, Toast.LENGTH_LONG).show();
  }
}
