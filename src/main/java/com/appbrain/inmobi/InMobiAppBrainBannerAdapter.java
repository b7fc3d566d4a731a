/*
 * Loads one InMobi banner from placement data parsed by PlacementParser, starting the InMobi SDK
 * through the shared PlacementParser.initialized flag. loadBanner returns false for a non-Activity
 * context, unparseable params or a failed SDK init. Otherwise it sizes the banner for tablet or
 * phone, wires its callbacks to the listener and starts loading. Pause, resume and destroy do
 * nothing.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import ads.mediation.inmobi.PlacementParser;

import app.mediation.BannerAdapterListener;
import app.mediation.LoadError;

import util.BuildInfo;
import util.Device;
import util.Dips;

import java.util.Map;

/**
 * InMobi adapter.
 */
public class InMobiAppBrainBannerAdapter implements AppBrainBannerAdapter {
  /**
   * Null until loadBanner passes the context, params and init checks.
   */
  public InMobiBanner banner;

  public View getView() {
    return banner;
  }

  public boolean loadBanner(Context context, String params, final a listener) {
    if (!(context instanceof Activity)) {
      Log.e("AppBrain", "The InMobi banner only works if the Context is an Activity.");
      return false;
    }
    Activity activity = (Activity) context;
    PlacementParser.Placement placement = PlacementParser.parse(params);
    if (placement == null) {
      return false;
    }
    boolean initialized;
    // The flag is shared with the InMobi interstitial adapter and set only after init returns
    // without throwing, so a failed init is tried again on the next load.
    if (!PlacementParser.initialized) {
      initialized = false;
      try {
        InMobiSdk.init(activity, placement.accountId);
        int revision = BuildInfo.revision;
        PlacementParser.initialized = true;
        initialized = true;
      } catch (RuntimeException e) {
        // Initialization failed; no banner is loaded.
      }
    } else {
      initialized = true;
    }
    if (!initialized) {
      return false;
    }
    banner = new InMobiBanner(activity, placement.placementId);
    // Tablets get a 728 by 90 dip layout and phones 320 by 50, each converted to pixels by
    // Dips.px.
    if (Device.isTablet(context)) {
      banner.setLayoutParams(new ViewGroup.LayoutParams(Dips.px(728.0F), Dips.px(90.0F)));
    } else {
      banner.setLayoutParams(new ViewGroup.LayoutParams(Dips.px(320.0F), Dips.px(50.0F)));
    }
    banner.setListener(new BannerAdEventListener() {
      public void onAdClicked(InMobiBanner adMetaInfo, Map<Object, Object> rewards) {
        ((BannerAdapterListener) listener).onClicked();
      }

      public void onAdLoadSucceeded(InMobiBanner adMetaInfo) {
        ((BannerAdapterListener) listener).onLoaded();
      }

      public void onAdLoadFailed(InMobiBanner adMetaInfo, InMobiAdRequestStatus status) {
        status.getMessage();
        LoadError loadError = LoadError.ERROR;
        // Only the NO_FILL status code becomes NO_FILL; every other status is reported as ERROR.
        if (status.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL) {
          loadError = LoadError.NO_FILL;
        }
        ((BannerAdapterListener) listener).onFailed(loadError);
      }
    });
    banner.load();
    // True only means a load was started; the outcome arrives through the listener set above.
    return true;
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onDestroy() {
  }
}
