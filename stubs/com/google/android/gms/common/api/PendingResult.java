package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services pending result. The stand-in service answers at once, so await()
 * returns the held result without waiting (it runs on the sync thread, never on the main looper);
 * a result callback is posted to the main looper.
 */
public class PendingResult<R extends Result> {
  public final R result;

  public PendingResult(R result) {
    this.result = result;
  }

  public R await() {
    return result;
  }

  public void setResultCallback(final i.f.b.c.c.i.j_2<? super R> callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onResult(result);
      }
    });
  }
}
