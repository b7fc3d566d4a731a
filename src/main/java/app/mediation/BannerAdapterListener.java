/*
 * Receives one mediated banner attempt's callbacks and forwards them to its BannerLoader, on the
 * main thread. Each callback first checks the attempt's BannerEntry state, so late callbacks from
 * a cancelled, destroyed or already settled attempt are ignored.
 */
package app.mediation;

import android.util.Log;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;

import ads.proto.MediationEntry;

import app.BannerContainer;

import util.MainThread;

public class BannerAdapterListener implements AppBrainBannerAdapter.BannerListener {

  public final BannerLoader loader;
  public final BannerLoader.BannerEntry entry;
  public final MediationEntry config;

  public BannerAdapterListener(BannerLoader loader, BannerLoader.BannerEntry entry,
      MediationEntry config) {
    this.loader = loader;
    this.entry = entry;
    this.config = config;
  }

  @Override
  public void onClicked() {
    MainThread.assertMain();
    // Clicks count only after this banner has loaded; clicks while loading or after destruction
    // are dropped.
    if (entry.state == BannerLoader.BannerLoadState.LOADED) {
      Log.println(Log.DEBUG, "AppBrain",
          "Mediated banner from " + config.getNetwork() + " clicked");
      Reporter.getInstance().clicked(loader.adUnit);
      ((BannerContainer.BannerCallback) loader.listener).this$0.bannerListener.onClick();
    }
  }

  @Override
  public void onFailed(LoadError e) {
    MainThread.assertMain();
    BannerLoader.BannerLoadState state = entry.state;
    if (state == BannerLoader.BannerLoadState.LOADING
        || state == BannerLoader.BannerLoadState.TIMEOUT) {
      entry.banner.destroy();
      entry.state = BannerLoader.BannerLoadState.DESTROYED;
      // NO_FILL clears useDefaultAdUnit, so later attempts in this loader use an entry's secondary
      // unit id when it has one.
      if (e == LoadError.NO_FILL) {
        loader.useDefaultAdUnit = false;
      }
      loader.loadFailed(config, e);
    }
  }

  @Override
  public void onLoaded() {
    MainThread.assertMain();
    BannerLoader.BannerLoadState state = entry.state;
    // TIMEOUT is accepted as well as LOADING, so an attempt that overran loadTimeout can still win
    // after the loader has moved on.
    if (state == BannerLoader.BannerLoadState.LOADING
        || state == BannerLoader.BannerLoadState.TIMEOUT) {
      Log.println(Log.DEBUG, "AppBrain",
          "Successfully loaded mediated banner from " + config.getNetwork());
      entry.state = BannerLoader.BannerLoadState.LOADED;
      // cancelAll destroys every other pending attempt; this entry is already LOADED, so it
      // survives and is kept through loader.banner.
      loader.cancelAll();

      Reporter r = Reporter.getInstance();
      r.loaded(loader.adUnit, config.trackingData);
      r.impression(loader.adUnit);
      r.shown(loader.adUnit, config.trackingData);

      loader.banner = entry.banner;
      BannerContainer.BannerCallback d = (BannerContainer.BannerCallback) loader.listener;
      View adView = loader.banner.adapter.getView();
      d.onBannerResult(adView);
      BannerLoader owner = loader;
      // After impressionTimeout (60000 ms by default) timeoutRunnable restarts mediation to
      // refresh the banner.
      MainThread.handler.postDelayed(owner.timeoutRunnable, owner.impressionTimeout);
    }
  }
}
