package app.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.zalnonex.waterflow.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzanc;
import com.google.android.gms.internal.ads.zzbbq;
import com.google.android.gms.internal.ads.zzwm;
import com.google.android.gms.internal.ads.zzwz;

import app.ads.AdProvider;
import app.ads.AdView2;

import common.Checks;
import common.Contexts;

import org.json.JSONObject;

/**
 * An ad provider giving a {@link UnifiedNativeAdView} to display, showing a native ad
 * loaded from AdMob.
 */
public abstract class NativeAdProvider extends AdProvider {
  public String adUnitId;

  public NativeAdProvider(Context context) {
    super(context);
  }

  @Override
  public void configure(JSONObject json) {
    // A missing "id" yields an empty unit ID.
    adUnitId = json.optString("id", "");
  }

  /**
   * Returns a holder that creates the ad view and starts loading a native ad into it.
   */
  @Override
  public AdView2.AdHolder loadAd(final Context context, AdProvider.AdSize2 size, Runnable onAdEvent) {
    // Without an Activity, no holder is created and null is returned.
    Activity activity = Contexts.getActivity(context);
    if (activity == null) {
      return null;
    }
    return new AdView2.AdHolder() {
      @Override
      public void detachView(View view) {
        // Only UnifiedNativeAdView is handled. The view's ad is destroyed first, then the ad
        // tagged on it by NativeAdAttachListener.
        if (view instanceof UnifiedNativeAdView) {
          UnifiedNativeAdView adView = (UnifiedNativeAdView) view;
          try {
            if (false) {
              throw (RemoteException) null;
            }
            adView.b_3.destroy();
          } catch (RemoteException ex) {
            zzbbq.zzc("Unable to destroy native ad view", ex);
          }
          Object tag = view.getTag(R.id.native_ad_tag_id);
          if (tag instanceof i.f.b.c.a.a0.m_2) {
            ((i.f.b.c.a.a0.m_2) tag).destroy();
          }
        }
      }

      @Override
      @SuppressLint("MissingPermission")
      public View getView() {
        // The empty view is created and returned at once, and the listener fills it when an ad
        // arrives.
        UnifiedNativeAdView unifiedNativeAdView =
            NativeAdProvider.this.createView(activity, size, onAdEvent);
        String unitId = NativeAdProvider.this.adUnitId;
        // The loader requires a non-null context.
        Checks.checkNotNull(activity, "context cannot be null");
        zzwz builder = zzwm.zzpu().zzb(activity, unitId, new zzanc());
        // The listener tags the view with the ad and calls attachAd when a native ad loads.
        NativeAdAttachListener listener =
            new NativeAdAttachListener(NativeAdProvider.this, unifiedNativeAdView);
        try {
          if (false) {
            throw (RemoteException) null;
          }
          builder.zza(new zzags(listener));
        } catch (RemoteException ex) {
          zzbbq.zzd("Failed to add google native ad listener", ex);
        }
        i.f.b.c.a.d_2 adLoader;
        try {
          adLoader = new i.f.b.c.a.d_2(activity, builder.zzqf());
        } catch (RemoteException ex) {
          zzbbq.zzc("Failed to build AdLoader.", ex);
          adLoader = null;
        }
        // The request is issued last, after the listener is registered, and only if the loader
        // was built.
        if (adLoader != null) {
          adLoader.a(e.f.b.e_2.k());
        }
        return unifiedNativeAdView;
      }

      // Nothing happens on resume or pause; cleanup is done only in detachView.
      @Override
      public void resumeView(View view) {
      }

      @Override
      public void pauseView(View view) {
      }
    };
  }

  /**
   * Called when the view can be attached, fill the view with the data in nativeAd.
   */
  public abstract void attachAd(UnifiedNativeAdView view, i.f.b.c.a.a0.m_2 nativeAd);

  /**
   * Creates the view which will contain the ad.
   */
  public abstract UnifiedNativeAdView createView(
      Context context, AdProvider.AdSize2 size, Runnable onAdEvent);
}
