/*
 * loadMediation makes a BannerLoader that reports to a BannerCallback holding this container. It
 * then asks the shared AdRequester, created on first use, for the placement's banner config, with
 * the loader as its target. stopMediation marks the current loader destroyed, cancels it and drops
 * its timeout from the main handler. A non-null result replaces whatever the frame held.
 */
package app;

import android.view.View;
import android.view.ViewGroup;

import ads.mediation.AdId;
import ads.mediation.BannerHolder;

import app.mediation.AdRequester;
import app.mediation.BannerConfigCallback;
import app.mediation.BannerLoader;

import common.proto.AdIdProto;

import util.MainThread;

/**
 * A mediated banner slot: asks for the waterfall of its placement and shows the banner that wins
 * in its frame.
 */
public class BannerContainer {
  public interface ClickListener {
    void onClick();
  }

  public final ViewGroup frame;
  public final AdId adId;
  public final String adUnit;
  public final ClickListener bannerListener;
  public final BannerHolder delegate = new BannerHolder();
  public BannerLoader loader;

  public BannerContainer(ViewGroup frame, AdId adId, String adUnit, ClickListener bannerListener) {
    this.frame = frame;
    this.adId = adId;
    this.adUnit = adUnit;
    this.bannerListener = bannerListener;
  }

  public void loadMediation() {
    // Each call replaces this field, so stopMediation reaches only the newest loader.
    loader = new BannerLoader(frame.getContext(), adId, adUnit, new BannerCallback(this));
    if (AdRequester.instance == null) {
      AdRequester.instance = new AdRequester();
    }
    AdRequester.instance.request(adId, AdIdProto.Type.BANNER, new BannerConfigCallback(loader));
  }

  public void stopMediation() {
    if (loader != null) {
      loader.destroyed = true;
      loader.cancelAll();
      MainThread.handler.removeCallbacks(loader.timeoutRunnable);
    }
  }

  public static class BannerCallback implements BannerLoader.BannerListener {
    public final BannerContainer this$0;

    public BannerCallback(BannerContainer container) {
      this$0 = container;
    }

    /** Shows the banner in the frame; null means none was found. */
    public void onBannerResult(View view) {
      if (view != null) {
        // The frame is cleared first so it holds one banner at a time; a null view keeps the
        // previous one.
        this$0.frame.removeAllViews();
        this$0.frame.addView(view);
      }
    }
  }
}
