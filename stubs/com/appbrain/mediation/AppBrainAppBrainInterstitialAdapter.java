// Stand-in for the mediation SDK's own-network interstitial: no network. Loads fill from the static
// fill switch; a show is opened and closed, with callbacks on the main thread.
package com.appbrain.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.mediation.LoadError;

public class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
  /** Whether a load finds an ad; a test may set it. */
  public static boolean fill = true;
  static final Handler main = new Handler(Looper.getMainLooper());

  public a listener;
  public boolean loaded;

  @Override
  public void requestInterstitialAd(Context context, String params, a l) {
    listener = l;
    final boolean filled = fill;
    main.post(() -> {
      if (listener == null) return;
      if (filled) {
        loaded = true;
        listener.onLoaded();
      } else {
        listener.onFailed(LoadError.NO_FILL);
      }
    });
  }

  @Override
  public boolean showInterstitial() {
    if (!loaded) return false;
    loaded = false;
    main.post(() -> {
      if (listener != null) listener.onOpened();
      if (listener != null) listener.onClosed();
    });
    return true;
  }

  @Override
  public void onDestroy() {
    listener = null;
  }
}
