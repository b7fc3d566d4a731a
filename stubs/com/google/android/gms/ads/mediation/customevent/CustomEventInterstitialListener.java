// Stand-in for the Play services custom-event interstitial listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener extends CustomEventListener {
  void onAdLoaded();
}
