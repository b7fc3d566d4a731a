// Stand-in for the Play services custom-event banner listener.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
  /** The banner view has loaded. */
  void onAdLoaded(View view);

  void onAdFailedToLoad(int errorCode);

  void onAdClicked();
}
