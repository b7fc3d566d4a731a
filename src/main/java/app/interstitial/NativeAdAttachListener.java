/*
 * Callback for a loaded native ad. It stores the ad on the ad view and then has the provider fill
 * the view.
 */
package app.interstitial;

import com.zalnonex.waterflow.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdAttachListener implements i.f.b.c.a.a0.m_2.a {
  public final NativeAdProvider provider;
  public final UnifiedNativeAdView adView;

  public NativeAdAttachListener(NativeAdProvider provider, UnifiedNativeAdView adView) {
    this.provider = provider;
    this.adView = adView;
  }

  @Override public final void a(i.f.b.c.a.a0.m_2 nativeAd) {
    // The tag lets the holder's detachView find this ad and destroy it when the view is removed.
    adView.setTag(R.id.native_ad_tag_id, nativeAd);
    provider.attachAd(adView, nativeAd);
  }
}
