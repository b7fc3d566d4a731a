// Stand-in for the Chartboost SDK entry point: no network. Ads are cached from the static fill
// switch, and every delegate callback arrives on the main thread.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
  public enum CBPIDataUseConsent {UNKNOWN, NO_BEHAVIORAL}

  /** Whether a cache request finds an ad; a test may set it. */
  public static boolean fill = true;
  public static CBPIDataUseConsent consent = CBPIDataUseConsent.UNKNOWN;
  public static String appId;
  static ChartboostDelegate delegate;
  static final Set<String> interstitials = new HashSet<>();
  static final Set<String> videos = new HashSet<>();
  static boolean showing;
  static final Handler main = new Handler(Looper.getMainLooper());

  public static void setPIDataUseConsent(Context context, CBPIDataUseConsent value) {
    consent = value;
  }

  public static void startWithAppId(Context context, String id, String signature) {
    appId = id;
  }

  public static ChartboostDelegate getDelegate() {
    return delegate;
  }

  public static void setDelegate(ChartboostDelegate d) {
    delegate = d;
  }

  /** Consumes the back press while an ad is on screen. */
  public static boolean onBackPressed() {
    boolean was = showing;
    showing = false;
    return was;
  }

  public static boolean hasInterstitial(String location) {
    return interstitials.contains(location);
  }

  public static void cacheInterstitial(final String location) {
    main.post(() -> {
      if (fill) {
        interstitials.add(location);
        if (delegate != null) delegate.didCacheInterstitial(location);
      } else if (delegate != null) {
        delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
      }
    });
  }

  public static void showInterstitial(final String location) {
    if (!interstitials.remove(location)) return;
    showing = true;
    main.post(() -> {
      if (delegate != null) delegate.didDisplayInterstitial(location);
      showing = false;
      if (delegate != null) delegate.didDismissInterstitial(location);
    });
  }

  public static boolean hasRewardedVideo(String location) {
    return videos.contains(location);
  }

  public static void cacheRewardedVideo(final String location) {
    main.post(() -> {
      if (fill) {
        videos.add(location);
        if (delegate != null) delegate.didCacheRewardedVideo(location);
      }
    });
  }

  /** A watched video rewards 1; the video stays cached, as the SDK caches the next one itself. */
  public static void showRewardedVideo(final String location) {
    if (!videos.contains(location)) return;
    main.post(() -> {
      if (delegate != null) delegate.didCompleteRewardedVideo(location, 1);
    });
  }
}
