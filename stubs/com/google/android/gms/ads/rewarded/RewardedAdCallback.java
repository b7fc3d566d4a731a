// Stand-in for the Play services rewarded ad show callback: every callback does nothing by default.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
  public void onRewardedAdOpened() {
  }

  public void onRewardedAdClosed() {
  }

  public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
  }

  public void onRewardedAdFailedToShow(int errorCode) {
  }
}
