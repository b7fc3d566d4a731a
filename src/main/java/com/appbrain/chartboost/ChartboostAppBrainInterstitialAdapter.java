/*
 * Connects one Chartboost interstitial location to the mediation listener. requestInterstitialAd
 * reads the app id, signature and location from JSON params, starts Chartboost and registers a
 * per-location delegate in a shared map. It then either reports an already cached ad at once or
 * asks Chartboost to cache one. The delegate turns Chartboost callbacks into listener calls and
 * clears loadPending when a load ends. showInterstitial shows only after a load has finished, and
 * onDestroy removes this location's delegate from the map.
 */
package com.appbrain.chartboost;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import ads.mediation.chartboost.ChartboostDelegateRegistry;
import ads.mediation.chartboost.ChartboostDispatcher;

import app.mediation.LoadError;
import app.mediation.MediatedInterstitial;

import util.BuildInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for Chartboost interstitial.
 */
public class ChartboostAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
  public Activity activity;
  /**
   * True from the start of a request until Chartboost reports a cached ad, a load failure or a
   * close during loading; showInterstitial refuses while it is set.
   */
  public boolean loadPending;
  public String location;

  public void onDestroy() {
    if (activity != null) {
      activity = null;
    }
    if (location != null) {
      // The registry is keyed by location, so this removes the entry put by requestInterstitialAd;
      // clearing location also makes showInterstitial return false afterwards.
      ChartboostDelegateRegistry.delegates.remove(location);
      location = null;
    }
  }

  public void requestInterstitialAd(Context context, String params,
      final AppBrainInterstitialAdapter.a listener) {
    // A non-Activity context fails at once with ERROR, before params are read.
    if (!(context instanceof Activity)) {
      Log.e("AppBrain", "The Chartboost interstitial only works if the Context is an "
          + "Activity");
      ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
      return;
    }
    activity = (Activity) context;
    String appId;
    String appSignature;
    try {
      JSONObject data = new JSONObject(params);
      // Bad JSON or a missing appId, appSignature or location key throws JSONException and reports
      // ERROR without starting Chartboost.
      appId = data.getString("appId");
      appSignature = data.getString("appSignature");
      location = data.getString("location");
    } catch (JSONException e) {
      ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
      return;
    }
    // Consent is set before startWithAppId so it is already in place when the SDK starts.
    Chartboost.setPIDataUseConsent(activity, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);
    Chartboost.startWithAppId(activity.getApplicationContext(), appId, appSignature);
    int revision = BuildInfo.revision;
    // Set before the delegate is registered, so a load result arriving through the delegate always
    // finds the request marked pending.
    loadPending = true;

    ChartboostDelegate delegate = new ChartboostDelegate() {
      @Override
      public void didCacheInterstitial(String location) {
        loadPending = false;
        ((MediatedInterstitial) listener).onLoaded();
      }

      @Override
      public void didDisplayInterstitial(String location) {
        ((MediatedInterstitial) listener).onOpened();
      }

      @Override
      public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        loadPending = false;
        // NO_AD_FOUND maps to NO_FILL; any other impression error maps to ERROR.
        LoadError loadError = error == CBError.CBImpressionError.NO_AD_FOUND ? LoadError.NO_FILL
            : LoadError.ERROR;
        ((MediatedInterstitial) listener).onFailed(loadError);
      }

      @Override
      public void didClickInterstitial(String location) {
        ((MediatedInterstitial) listener).onClicked();
      }

      @Override
      public void didDismissInterstitial(String location) {
        ((MediatedInterstitial) listener).onClosed();
      }

      @Override
      public void didCloseInterstitial(String location) {
        // A close that arrives while the load is still pending is reported as a load failure
        // rather than as a close.
        if (loadPending) {
          loadPending = false;
          ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
        } else {
          ((MediatedInterstitial) listener).onClosed();
        }
      }
    };
    Map<String, ChartboostDelegate> delegates = ChartboostDelegateRegistry.delegates;
    // The dispatcher is installed only when Chartboost has no delegate yet, so an existing global
    // delegate is kept.
    if (Chartboost.getDelegate() == null) {
      Chartboost.setDelegate(new ChartboostDispatcher());
    }
    // put replaces any earlier delegate registered for the same location.
    delegates.put(location, delegate);
    // If Chartboost already holds an ad for the location, onLoaded is reported synchronously and
    // no cache request is made.
    if (Chartboost.hasInterstitial(location)) {
      loadPending = false;
      ((MediatedInterstitial) listener).onLoaded();
    } else {
      Chartboost.cacheInterstitial(location);
    }
  }

  public boolean showInterstitial() {
    // Showing needs a parsed location, a finished load and an ad still held by Chartboost;
    // otherwise nothing is shown and false is returned.
    if (location != null && !loadPending && Chartboost.hasInterstitial(location)) {
      Chartboost.showInterstitial(location);
      return true;
    }
    return false;
  }
}
