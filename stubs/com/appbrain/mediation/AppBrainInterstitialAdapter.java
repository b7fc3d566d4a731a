// Stand-in for the mediation SDK's interstitial adapter interface.
package com.appbrain.mediation;

import android.content.Context;

import app.mediation.LoadError;

public interface AppBrainInterstitialAdapter {
  /** Listener of one interstitial. */
  interface a {
    void onClicked();

    void onClosed();

    void onFailed(LoadError error);

    void onLoaded();

    void onOpened();
  }

  interface InterstitialListener extends a {
  }

  void requestInterstitialAd(Context context, String params, a listener);

  boolean showInterstitial();

  void onDestroy();
}
