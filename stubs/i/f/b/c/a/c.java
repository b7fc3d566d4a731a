// Stand-in for the Play services ads listener: every callback does nothing by default.
package i.f.b.c.a;

public abstract class c {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdOpened() {
  }

  public void onAdClosed() {
  }
}
