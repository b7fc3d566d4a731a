package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.mediation.InterstitialLoader;
import app.mediation.InterstitialRequestTask;
import app.mediation.InterstitialShowTimeoutTask;
import app.mediation.LoadError;
import app.mediation.MediatedInterstitial;

import sdk.internal.AdSettings;
import sdk.internal.AdVisibility;
import sdk.internal.OfferwallPresenter;

import util.MainThread;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Interstitials through the mediation waterfall: preload starts a loader, show shows the attempt
 * that loaded first. A loader serves one show, so each close is followed by a new preload.
 */
public class AdManager {
  public static class Config {
    public String name;

    public void setName(String name) {
      this.name = name;
    }
  }

  public final Config config = new Config();
  public final AtomicReference<OfferwallPresenter> offerwallPresenter =
      new AtomicReference<OfferwallPresenter>(new OfferwallPresenter());
  public InterstitialCallback listener;
  public AdId adId = AdId.DEFAULT;
  public InterstitialLoader loader;

  public static AdManager create() {
    return new AdManager();
  }

  public void setListener(InterstitialCallback listener) {
    this.listener = listener;
  }

  public void setAdId(AdId adId) {
    this.adId = adId;
  }

  /**
   * Keeps a loader that is still loading or holds an unshown interstitial; one that holds it tells
   * the listener it is loaded again.
   */
  public void preload(Context context) {
    if (loader != null && !loader.destroyed && !loader.interstitials.shown) {
      if (loader.interstitials.ready != null) {
        listener.onAdLoaded();
      }
      return;
    }
    loader = new InterstitialLoader((Activity) context, adId, config.name, listener);
    MainThread.post(new InterstitialRequestTask(loader));
  }

  /**
   * Whether an interstitial is being shown. False while ads are off or none has loaded.
   */
  public boolean show(Context context) {
    if (!AdVisibility.enabled || !AdSettings.Current.value.adsEnabled || loader == null) {
      return false;
    }
    MediatedInterstitial ready = loader.interstitials.ready;
    if (ready == null) {
      return false;
    }
    loader.interstitials.shown = true;
    ready.state = MediatedInterstitial.InterstitialState.OPENING;
    MainThread.handler.postDelayed(new InterstitialShowTimeoutTask(ready), ready.showTimeout);
    boolean shown;
    try {
      shown = ready.wrapper.adapter.showInterstitial();
    } catch (Throwable t) {
      shown = false;
    }
    if (!shown) {
      ready.failToOpen(LoadError.ERROR);
    }
    return shown;
  }
}
