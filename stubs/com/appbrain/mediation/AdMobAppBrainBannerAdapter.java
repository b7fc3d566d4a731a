// Stand-in for the mediation SDK's Play services banner adapter: no network, an empty view of the
// banner size. Loads fill from AdRequest.fill, with callbacks on the main thread.
package com.appbrain.mediation;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.mediation.LoadError;

public class AdMobAppBrainBannerAdapter implements AppBrainBannerAdapter {
  public View view;
  public a listener;

  /** 728x90 dp on large screens, otherwise 320x50. */
  public static AdSize calcAdSize(Context context) {
    int layout = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ? new AdSize(728, 90) : new AdSize(320, 50);
  }

  @Override
  public View getView() {
    return view;
  }

  @Override
  public boolean loadBanner(Context context, String params, a l) {
    listener = l;
    view = new View(context);
    final boolean filled = AdRequest.fill;
    AdRequest.main.post(() -> {
      if (listener == null) return;
      if (filled) {
        listener.onLoaded();
      } else {
        listener.onFailed(LoadError.NO_FILL);
      }
    });
    return true;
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
