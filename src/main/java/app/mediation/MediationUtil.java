/*
 * Static helpers for mediation: wrappers that pair a banner or interstitial adapter with its
 * network, a reflective constructor that returns null when a class can't be loaded or created, and
 * conversion of an AdId into an AdIdProto for ad requests.
 */
package app.mediation;

import android.util.Log;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.mediation.AdId;

import ads.proto.AdNetwork;

import common.proto.AdIdProto;

import i.f.d.m_2;

public final class MediationUtil {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public static class BannerAdapterWrapper {

    public final AppBrainBannerAdapter adapter;
    public final AdNetwork adType;

    public BannerAdapterWrapper(AppBrainBannerAdapter adapter, AdNetwork adType) {
      this.adapter = adapter;
      this.adType = adType;
    }

    @Override
    public String toString() {
      return adType + " adapter (safely wrapped)";
    }

    /**
     * Any Throwable from the adapter's onDestroy is caught and logged instead of reaching the
     * loader.
     */
    public void destroy() {
      try {
        adapter.onDestroy();
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain", "Error destroying banner: " + adType + ", " + t);
      }
    }
  }

  public static class InterstitialAdapterWrapper {

    public final AppBrainInterstitialAdapter adapter;
    public final AdNetwork adType;

    public InterstitialAdapterWrapper(AppBrainInterstitialAdapter adapter, AdNetwork adType) {
      this.adapter = adapter;
      this.adType = adType;
    }
  }

  // Instantiate a class with no parameters via reflection, and return null if any error.
  public static <T> T createInstance(String className) {
    try {
      // Class.newInstance needs an accessible no-argument constructor; the generic cast is
      // unchecked, so a wrong type shows up only at the caller's cast.
      return (T) Class.forName(className).newInstance();
    } catch (Throwable t) {
      Log.println(Log.INFO, "AppBrain", "Could not create " + className + ", " + t);
      return null;
    }
  }

  // Converts the given AdId to the given type, or null if it can't be converted.
  public static AdIdProto toProto(AdId adId, AdIdProto.Type type) {
    boolean supported;
    // Only ordinal 0 (checked against adId.banner) and ordinal 1 (checked against
    // adId.interstitial) can convert; any other type gives null.
    switch (type.ordinal()) {
      case 0:
        supported = adId.banner;
        break;
      case 1:
        supported = adId.interstitial;
        break;
      default:
        supported = false;
        break;
    }
    if (!supported) {
      String message = "AdId " + adId + " can not be converted to a proto with type " + type;
      return null;
    }

    // Sets bit 1 with the type and bit 2 with the index on the builder's message, then builds it.
    m_2.b builder = AdIdProto.newBuilder();
    builder.j();
    AdIdProto proto = (AdIdProto) builder.b_3;
    proto.bitField0_ = 1 | proto.bitField0_;
    proto.type_ = type.value;
    int index = adId.index;
    builder.j();
    AdIdProto updated = (AdIdProto) builder.b_3;
    updated.bitField0_ |= 2;
    updated.index_ = index;
    return (AdIdProto) builder.h();
  }
}
