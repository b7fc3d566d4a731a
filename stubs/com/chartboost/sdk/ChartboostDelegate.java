// Stand-in for the Chartboost SDK delegate: every callback does nothing by default.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
  public boolean shouldRequestInterstitial(String location) {
    return true;
  }

  public boolean shouldDisplayInterstitial(String location) {
    return true;
  }

  public void didCacheInterstitial(String location) {
  }

  public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
  }

  public void didDisplayInterstitial(String location) {
  }

  public void didDismissInterstitial(String location) {
  }

  public void didCloseInterstitial(String location) {
  }

  public void didClickInterstitial(String location) {
  }

  public void didCacheRewardedVideo(String location) {
  }

  public void didCompleteRewardedVideo(String location, int reward) {
  }
}
