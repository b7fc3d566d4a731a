package app.sync;

import util.ThreadUtil;

import i.f.d.w;

/**
 * BaseStore is an abstract persistence layer for {@link T} with {@link #load} and
 * {@link #save(w, Callback)}. Callbacks are run through {@link ThreadUtil#runOnUiThread}.
 */
public abstract class BaseStore<T extends w> {

  /**
   * Called on the UI thread, through notifySuccess and notifyFailure.
   */
  public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(Exception e);
  }

  public abstract void load(Callback<T> onLoad);

  public abstract void save(T t, Callback<T> onSave);

  /**
   * Hands the call to ThreadUtil.runOnUiThread, so results from SyncedStore's executor still reach
   * the callback on the UI thread.
   */
  public void notifySuccess(final Callback<T> callback, final T t) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        callback.onSuccess(t);
      }
    };
    ThreadUtil.runOnUiThread(runnable);
  }

  public void notifyFailure(final Callback<T> callback, final Exception e) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        callback.onFailure(e);
      }
    };
    ThreadUtil.runOnUiThread(runnable);
  }
}
