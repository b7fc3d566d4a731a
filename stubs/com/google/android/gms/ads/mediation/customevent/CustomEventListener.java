// Stand-in for the Play services custom-event listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventListener {
  void onAdClicked();

  void onAdOpened();

  void onAdClosed();

  void onAdLeftApplication();

  void onAdFailedToLoad(int errorCode);
}
