/*
 * Adapts Chartboost interstitials to the Google Mobile Ads custom-event interface. If an ad is
 * already cached for the shared location, requestInterstitialAd reports a load at once. Otherwise
 * it parks the listener in pendingAdListener and asks Chartboost to cache an ad, and the static
 * delegate answers that listener later. showInterstitial copies the adapter's listener into
 * shownAdListener, which the delegate uses for open, close and click callbacks. Both references
 * are static and weak, so only the latest pending and latest shown listener get callbacks, and a
 * collected listener gets none.
 */
package com.zalnonex.chartboost;

import android.content.Context;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;

import java.lang.ref.WeakReference;

/**
 * Class used to show an ad from Chartboost.
 */
public class ChartboostInterstitialAdapter implements CustomEventInterstitial {
  /**
   * Shared by every adapter instance; setLocation changes it for all later requests and shows.
   */
  public static String location = "Home Screen";
  public static WeakReference<CustomEventInterstitialListener> shownAdListener;
  public static WeakReference<CustomEventInterstitialListener> pendingAdListener;

  public CustomEventInterstitialListener adListener;

  /**
   * Forwards Chartboost callbacks to whichever listener the static fields hold at that moment; the
   * location argument is ignored, so callbacks for any location reach the same listener.
   */
  public static class ChartboostInterstitialDelegate extends ChartboostDelegate {
    @Override
    public boolean shouldRequestInterstitial(String location) {
      return true;
    }

    @Override
    public void didCacheInterstitial(String location) {
      CustomEventInterstitialListener l =
          pendingAdListener != null ? pendingAdListener.get() : null;
      if (l != null) {
        l.onAdLoaded();
      }
      // Cleared after a successful cache so that a later cache callback cannot report a second
      // load to the same listener.
      pendingAdListener = null;
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
      CustomEventInterstitialListener l =
          pendingAdListener != null ? pendingAdListener.get() : null;
      // Whatever CBImpressionError arrives, the listener always receives the same code.
      if (l != null) {
        // 3: no fill
        l.onAdFailedToLoad(3);
      }
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
      return true;
    }

    @Override
    public void didDisplayInterstitial(String location) {
      CustomEventListener l = getShownAdListener();
      if (l != null) {
        l.onAdOpened();
      }
    }

    @Override
    public void didDismissInterstitial(String location) {
      CustomEventListener l = getShownAdListener();
      if (l != null) {
        l.onAdClosed();
      }
    }

    @Override
    public void didCloseInterstitial(String location) {
      CustomEventListener l = getShownAdListener();
      // Reports onAdClosed just as didDismissInterstitial does, so the listener may see it from
      // both callbacks.
      if (l != null) {
        l.onAdClosed();
      }
    }

    @Override
    public void didClickInterstitial(String location) {
      // A click is reported both as a click and as leaving the application, and the weak reference
      // is read again before the second call.
      CustomEventListener l = getShownAdListener();
      if (l != null) {
        l.onAdClicked();
      }
      l = getShownAdListener();
      if (l != null) {
        l.onAdLeftApplication();
      }
    }
  }

  public static CustomEventInterstitialListener getShownAdListener() {
    if (shownAdListener != null) {
      CustomEventInterstitialListener result = shownAdListener.get();
      return result;
    }
    return null;
  }

  public static void setLocation(String location) {
    ChartboostInterstitialAdapter.location = location;
  }

  @Override
  public void onDestroy() {
    // Clears the shown listener only when it belongs to this adapter, so destroying an older
    // adapter does not cut off callbacks for an ad shown by a newer one.
    if (getShownAdListener() == adListener) {
      shownAdListener = null;
    }
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void requestInterstitialAd(Context context,
      CustomEventInterstitialListener listener,
      String serverParameter, MediationAdRequest mediationAdRequest,
      Bundle bundle) {
    String message = "Received an interstitial ad request for " + serverParameter + " " + listener;
    adListener = listener;
    // With a cached ad the listener hears about the load at once, and no pending listener is
    // stored.
    if (Chartboost.hasInterstitial(location)) {
      listener.onAdLoaded();
    } else {
      pendingAdListener = new WeakReference<CustomEventInterstitialListener>(listener);
      Chartboost.cacheInterstitial(location);
    }
  }

  @Override
  public void showInterstitial() {
    // Depends on requestInterstitialAd having set adListener first; otherwise the weak reference
    // wraps null and the delegate's callbacks reach nobody.
    shownAdListener = new WeakReference<CustomEventInterstitialListener>(adListener);
    Chartboost.showInterstitial(location);
  }
}
