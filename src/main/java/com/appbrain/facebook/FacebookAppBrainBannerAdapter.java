/*
 * Loads one Audience Network banner for the placement named in JSON params and forwards its load,
 * failure and click callbacks to the banner listener. loadBanner returns false without loading
 * when the app config is disabled or params lack placementId. Otherwise it creates adView, which
 * getView returns and onDestroy destroys.
 */
package com.appbrain.facebook;

import android.content.Context;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.mediation.BannerAdapterListener;
import app.mediation.LoadError;

import util.AppConfig;
import util.Device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for Facebook banners.
 */
public class FacebookAppBrainBannerAdapter implements AppBrainBannerAdapter {

  public AdView adView;

  public View getView() {
    // Null until loadBanner gets past config and params checks.
    return adView;
  }

  public boolean loadBanner(Context context, String params, final a listener) {
    if (!AppConfig.get().isEnabled()) {
      return false;
    }
    if (!AudienceNetworkAds.isInitialized(context)) {
      AudienceNetworkAds.initialize(context);
    }
    String placementId;
    try {
      placementId = new JSONObject(params).getString("placementId");
    } catch (JSONException e) {
      return false;
    }

    // Tablets get the 90-dip-high banner size; all other devices get the 50-dip-high size.
    AdSize adSize = Device.isTablet(context) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
    adView = new AdView(context, placementId, adSize);
    final AdListener adListener = new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        LoadError loadError = LoadError.ERROR;
        // Only NO_FILL_ERROR_CODE becomes NO_FILL; every other error code is reported as ERROR.
        if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
          loadError = LoadError.NO_FILL;
        }
        ((BannerAdapterListener) listener).onFailed(loadError);
      }

      @Override
      public void onAdLoaded(Ad ad) {
        ((BannerAdapterListener) listener).onLoaded();
      }

      @Override
      public void onAdClicked(Ad ad) {
        ((BannerAdapterListener) listener).onClicked();
      }

      @Override
      public void onLoggingImpression(Ad ad) {
      }
    };
    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    // True only means a load was started; its outcome arrives later through adListener.
    return true;
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onDestroy() {
    // adView is used without a null check, so loadBanner must have created it before onDestroy is
    // called.
    adView.destroy();
  }
}
