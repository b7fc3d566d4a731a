/*
 * Requests one Audience Network interstitial for the placementId in JSON params and maps its
 * callbacks onto the mediated listener. Loads, errors (NO_FILL or ERROR), displays as opened,
 * dismissals as closed, and clicks are forwarded. A disabled config or bad params fails at once
 * with ERROR. showInterstitial shows only an ad that reports itself loaded, and onDestroy destroys
 * and clears the ad, after which showInterstitial returns false.
 */
package com.appbrain.facebook;

import android.content.Context;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.mediation.LoadError;
import app.mediation.MediatedInterstitial;

import util.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebook interstitial adapter.
 */
public class FacebookAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public InterstitialAd interstitialAd;

    public void onDestroy() {
        // The null check makes onDestroy harmless before any request and when called twice.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public void requestInterstitialAd(Context context, String params,
                                      final a listener) {
        // A disabled config is reported as ERROR rather than skipped silently, so the listener
        // always hears back.
        if (!AppConfig.get().isEnabled()) {
            ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
            return;
        }
        // The SDK is initialized only when not yet initialized; later requests skip this step.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
        String placementId;
        try {
            JSONObject data = new JSONObject(params);
            placementId = data.getString("placementId");
        } catch (JSONException e) {
            ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
            return;
        }
        // Each request creates a new ad object, and showInterstitial and onDestroy act on the
        // latest one.
        interstitialAd = new InterstitialAd(context, placementId);
        final InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override public void onAdClicked(Ad ad) {
                ((MediatedInterstitial) listener).onClicked();
            }
            // Impressions are not forwarded to the listener.
            @Override public void onLoggingImpression(Ad ad) {
            }
            @Override public void onInterstitialDismissed(Ad ad) {
                ((MediatedInterstitial) listener).onClosed();
            }
            @Override public void onInterstitialDisplayed(Ad ad) {
                ((MediatedInterstitial) listener).onOpened();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ((MediatedInterstitial) listener).onLoaded();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adError.getErrorMessage();
                adError.getErrorCode();
                LoadError loadError = LoadError.ERROR;
                // Only NO_FILL_ERROR_CODE becomes NO_FILL; every other code is reported as ERROR.
                if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                    loadError = LoadError.NO_FILL;
                }
                ((MediatedInterstitial) listener).onFailed(loadError);
            }
        };
        final InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
        // Loading is asynchronous; the result reaches the listener through adListener.
        interstitialAd.loadAd(loadAdConfig);
    }

    public boolean showInterstitial() {
        // False before any request, after onDestroy, and while the ad has not finished loading.
        boolean interstitialAdIsLoaded = this.interstitialAd != null && this.interstitialAd.isAdLoaded();
        if (interstitialAdIsLoaded) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
