package ads.wrapper;

import android.app.Activity;

import i.f.b.c.a.j0.c;

/**
 * Requests a new ad and releases the given old one.
 */
public final class ShowAdTask implements Runnable {

  public final InterstitialAdManager manager;
  public final Activity activity;
  public final c ad;

  public ShowAdTask(InterstitialAdManager manager, Activity activity, c ad) {
    this.manager = manager;
    this.activity = activity;
    this.ad = ad;
  }

  /**
   * Requests the next ad before the old one is released. loadAd is ignored while another load is
   * in flight.
   */
  @Override
  public final void run() {
    manager.loadAd(activity);
    // Make sure we drop a reference to the old ad so it can be gc-ed.
    manager.oldAds.remove(ad);
  }
}
