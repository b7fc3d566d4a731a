// Stand-in for the Play services rewarded ad load callback: every callback does nothing by default.
package i.f.b.c.a.j0;

public abstract class e_2 {
  public void onRewardedAdLoaded() {
  }

  public void onRewardedAdFailedToLoad(int errorCode) {
  }
}
