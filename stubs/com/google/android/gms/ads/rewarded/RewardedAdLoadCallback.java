// Stand-in for the Play services rewarded ad load callback: every callback does nothing by default.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
  public void onRewardedAdLoaded() {
  }

  public void onRewardedAdFailedToLoad(int errorCode) {
  }
}
