// Stand-in for the Audience Network interstitial: loads from the fill switch; a show is displayed
// and dismissed, with callbacks on the main thread.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
  public final String placementId;
  public InterstitialAdListener listener;
  public boolean loaded;

  public InterstitialAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  /** Builder and config in one. */
  public class InterstitialLoadAdConfig {
    public InterstitialLoadAdConfig withAdListener(InterstitialAdListener l) {
      listener = l;
      return this;
    }

    public InterstitialLoadAdConfig build() {
      return this;
    }
  }

  public InterstitialLoadAdConfig buildLoadAdConfig() {
    return new InterstitialLoadAdConfig();
  }

  public void loadAd(InterstitialLoadAdConfig config) {
    AudienceNetworkAds.load(this, () -> listener, () -> loaded = true);
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) return false;
    loaded = false;
    AudienceNetworkAds.main.post(() -> {
      if (listener == null) return;
      listener.onInterstitialDisplayed(this);
      listener.onLoggingImpression(this);
      listener.onInterstitialDismissed(this);
    });
    return true;
  }

  public void destroy() {
    listener = null;
  }
}
