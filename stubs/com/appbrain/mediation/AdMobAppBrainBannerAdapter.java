// Stand-in for the mediation SDK's Play services banner adapter: no network, an empty view of the
// banner size. Loads as the own-network banner does, but fill comes from AdRequest.fill.
package com.appbrain.mediation;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class AdMobAppBrainBannerAdapter extends AppBrainAppBrainBannerAdapter {
  /** 728x90 dp on large screens, otherwise 320x50. */
  public static AdSize calcAdSize(Context context) {
    int layout = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ? new AdSize(728, 90) : new AdSize(320, 50);
  }

  @Override
  boolean filled() {
    return AdRequest.fill;
  }
}
