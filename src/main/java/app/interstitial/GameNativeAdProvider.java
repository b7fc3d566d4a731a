/*
 * Supplies the game's native ad layout in two steps. createView inflates the layout, registers its
 * headline, body, icon and call-to-action views with the UnifiedNativeAdView and keeps it
 * invisible. attachAd later fills those registered views from a loaded native ad and makes the
 * whole view visible. attachAd reads the subviews back through the getters, so it depends on
 * createView having set them.
 */
package app.interstitial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnonex.waterflow.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.AdProvider;

/**
 * Returns a native ad view inflated from the game native ad layout.
 */
public class GameNativeAdProvider extends NativeAdProvider {
  public GameNativeAdProvider(Context context) {
    super(context);
  }

  @Override
  public UnifiedNativeAdView createView(Context context, AdProvider.AdSize2 size, Runnable onAdEvent) {
    // layout already has a unified native ad view
    UnifiedNativeAdView unifiedNativeAdView =
        (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.game_native_ad, null);
    // attachAd later casts these views to TextView, TextView, ImageView and Button, so the layout
    // views with these ids must be of those types.
    unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.native_ad_headline));
    unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.native_ad_subtitle));
    unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.native_ad_app_icon));
    unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.native_ad_button));

    // Set the background color for the CTA button.
    int color = e.f.c.a.b(context, R.color.game_native_ad_button);
    unifiedNativeAdView
        .getCallToActionView()
        .setBackground(i.f.b.c.c.n.a.r(color, color, 0, 0, 0.0F));

    // The view stays invisible until attachAd fills it, so the empty layout is not shown while the
    // ad loads.
    unifiedNativeAdView.setVisibility(View.INVISIBLE);
    return unifiedNativeAdView;
  }

  @Override
  public void attachAd(UnifiedNativeAdView adView, i.f.b.c.a.a0.m_2 nativeAd) {
    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    ImageView icon = (ImageView) adView.getIconView();
    // Without an icon the view is set to GONE rather than INVISIBLE, so it takes no space in the
    // layout.
    if (nativeAd.getIcon() != null) {
      icon.setImageDrawable(nativeAd.getIcon().getDrawable());
      icon.setVisibility(View.VISIBLE);
    } else {
      icon.setImageDrawable(null);
      icon.setVisibility(View.GONE);
    }
    // Makes the icon square once it has been laid out.
    icon.post(new ImageSizeFixer(icon));
    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    // The native ad is bound after all asset views are filled, and the view is made visible only
    // after that.
    adView.setNativeAd(nativeAd);
    adView.setVisibility(View.VISIBLE);
  }
}
