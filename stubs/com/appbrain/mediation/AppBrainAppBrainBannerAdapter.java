// Stand-in for the mediation SDK's own-network banner: no network, an empty view. Loads fill from
// the static fill switch, with callbacks on the main thread.
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import app.mediation.LoadError;

public class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
  /** Whether a load finds an ad; a test may set it. */
  public static boolean fill = true;

  public View view;
  public a listener;

  @Override
  public View getView() {
    return view;
  }

  @Override
  public boolean loadBanner(Context context, String params, a l) {
    listener = l;
    view = new View(context);
    final boolean filled = filled();
    AppBrainAppBrainInterstitialAdapter.main.post(() -> {
      if (listener == null) return;
      if (filled) {
        listener.onLoaded();
      } else {
        listener.onFailed(LoadError.NO_FILL);
      }
    });
    return true;
  }

  boolean filled() {
    return fill;
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onDestroy() {
    listener = null;
  }
}
