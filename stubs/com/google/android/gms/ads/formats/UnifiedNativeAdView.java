// Stand-in for the Play services native ad view: a frame that keeps its asset views and its ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import i.f.b.c.a.a0.m_2;

public class UnifiedNativeAdView extends FrameLayout {
  /** The view's internal delegate; here the view itself. */
  public final UnifiedNativeAdView b_3 = this;
  public View headlineView;
  public View bodyView;
  public View iconView;
  public View callToActionView;
  public m_2 nativeAd;

  public UnifiedNativeAdView(Context context) {
    super(context);
  }

  public UnifiedNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setHeadlineView(View v) {
    headlineView = v;
  }

  public View getBodyView() {
    return bodyView;
  }

  public void setBodyView(View v) {
    bodyView = v;
  }

  public View getIconView() {
    return iconView;
  }

  public void setIconView(View v) {
    iconView = v;
  }

  public View getCallToActionView() {
    return callToActionView;
  }

  public void setCallToActionView(View v) {
    callToActionView = v;
  }

  public void setNativeAd(m_2 ad) {
    nativeAd = ad;
  }

  public void destroy() {
    nativeAd = null;
  }
}
