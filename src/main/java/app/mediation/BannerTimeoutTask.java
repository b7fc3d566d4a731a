/*
 * Ends a banner waterfall that was waiting on timed-out attempts. Unless the loader was destroyed
 * or an attempt loaded in the meantime, it reports no fill and delivers a null banner.
 */
package app.mediation;

import app.BannerContainer;

public class BannerTimeoutTask implements Runnable {
  public final BannerLoader loader;

  public BannerTimeoutTask(BannerLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    if (!(loader.destroyed || loader.banner != null)) {
      Reporter.getInstance().noFill(loader.adUnit);
      ((BannerContainer.BannerCallback) loader.listener).onBannerResult(null);
    }
  }
}
