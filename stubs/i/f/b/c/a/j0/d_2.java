// Stand-in for the Play services rewarded ad show callback: every callback does nothing by default.
package i.f.b.c.a.j0;

public abstract class d_2 {
  public void onRewardedAdOpened() {
  }

  public void onRewardedAdClosed() {
  }

  public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
  }

  public void onRewardedAdFailedToShow(int errorCode) {
  }
}
