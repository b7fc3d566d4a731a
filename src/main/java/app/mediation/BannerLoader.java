/*
 * Runs a banner waterfall. loadNext takes the next MediationEntry, builds its adapter, starts one
 * load and arms a loadTimeout timer. Adapter failures and timer expiry both return through
 * loadFailed, which reports and calls loadNext again. loadNext never starts an attempt while
 * another is LOADING, but attempts past their timeout stay in banners as TIMEOUT and may still
 * succeed. The first success sets banner and stops further loading; when entries run out, the
 * loader waits for timed-out attempts or reports no fill with a null result.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;

import ads.mediation.AdId;

import ads.proto.AdNetwork;
import ads.proto.MediationEntry;

import app.BannerContainer;
import app.GameData;

import util.MainThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state for loading a banner through the waterfall. There can also be multiple instances
 * in case of a timeout, and we cancel the loading of the previously started one(s).
 */
public class BannerLoader {

  public static final String TAG = "c";
  public final Context context;
  public final BannerListener listener;
  public final AdId adId;
  public final String adUnit;
  public final Waterfall waterfall = new Waterfall();
  public final List<BannerEntry> banners = new ArrayList<BannerEntry>();
  /**
   * Per-attempt wait in ms, from the "medbaloti" setting (default 5000); after it the attempt
   * becomes TIMEOUT and the next entry starts.
   */
  public final long loadTimeout;
  /**
   * Delay in ms from a successful load until timeoutRunnable restarts mediation, from "medbarefti"
   * (default 60000).
   */
  public final long impressionTimeout;
  /**
   * The winning adapter; once it is non-null, loadNext returns at once and BannerTimeoutTask does
   * nothing.
   */
  public MediationUtil.BannerAdapterWrapper banner;
  public boolean destroyed;
  /**
   * Makes sure that running out of entries posts the wait for timed-out attempts only once.
   */
  public boolean retryScheduled;
  /**
   * Cleared by a NO_FILL callback; from then on, entries with a secondary unit id load with it.
   */
  public boolean useDefaultAdUnit = true;

  // Restarts mediation once a loaded banner has been shown for a while.
  public final Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      // Once the loader is destroyed, a pending refresh has no effect.
      if (!destroyed) {
        BannerContainer.BannerCallback d = (BannerContainer.BannerCallback) listener;
        d.this$0.stopMediation();
        d.this$0.loadMediation();
      }
    }
  };

  /**
   * LOADING until the adapter answers or loadTimeout passes (then TIMEOUT); LOADED on success;
   * DESTROYED after failure or cancelAll.
   */
  public enum BannerLoadState {
    LOADING, TIMEOUT, LOADED, DESTROYED
  }

  public static class BannerEntry {

    public final MediationUtil.BannerAdapterWrapper banner;
    public BannerLoadState state = BannerLoadState.LOADING;

    public BannerEntry(MediationUtil.BannerAdapterWrapper banner) {
      this.banner = banner;
    }
  }

  public interface BannerListener {}

  public BannerLoader(Context context, AdId adId, String adUnit, BannerListener listener) {
    this.context = context;
    this.adId = adId;
    this.adUnit = adUnit;
    this.listener = listener;
    GameData d = GameData.Builder.instance;
    loadTimeout = d.getLong("medbaloti", 5000L);
    impressionTimeout = d.getLong("medbarefti", 60000L);
  }

  public final void loadNext() {
    // A loaded banner ends this waterfall; refreshing goes through timeoutRunnable instead.
    if (banner != null) {
      String message = "Loaded banner found, not loading new one: " + banner;
      return;
    }

    // A LOADING entry blocks the next attempt, but a TIMEOUT entry does not.
    for (BannerEntry entry : banners) {
      if (entry.state == BannerLoadState.LOADING) {
        String message = "Loading banner found, not loading new one: " + entry.banner;
        return;
      }
    }

    MediationEntry config = waterfall.next();

    if (config == null) {
      // No config left. Wait for timed out banners before reporting no fill.
      boolean hasTimedOut = false;
      for (BannerEntry entry : banners) {
        if (entry.state == BannerLoadState.TIMEOUT) {
          hasTimedOut = true;
          break;
        }
      }

      // Timed-out attempts may still answer, so instead of reporting no fill now a
      // BannerTimeoutTask is posted after "medbawati" ms (default 5000); it reports no fill only
      // if nothing loaded by then.
      if (hasTimedOut) {
        if (!retryScheduled) {
          retryScheduled = true;
          long retryTime = GameData.Builder.instance.getLong("medbawati", 5000L);
          BannerTimeoutTask task = new BannerTimeoutTask(this);
          MainThread.handler.postDelayed(task, retryTime);
        }
      } else {
        Reporter.getInstance().noFill(adUnit);
        BannerContainer.BannerCallback callback = (BannerContainer.BannerCallback) listener;
        callback.onBannerResult(null);
      }
      return;
    }

    Log.println(Log.DEBUG, "AppBrain",
        "Loading mediated banner from " + config.getNetwork());

    MediationUtil.BannerAdapterWrapper wrapper = null;
    int bantype = MediationUtil.DEFAULT_VALUE;
    if (config.hasNetwork()) {
      AppBrainBannerAdapter adapter;
      AdNetwork type = config.getNetwork();
      // The adapter class is picked by the network enum's ordinal. Other ordinals, or a class that
      // createInstance can't create (it returns null), end as ADAPTER_NOT_FOUND, and the next
      // entry is tried.
      switch (type.ordinal()) {
        case 1:
          adapter = new AppBrainAppBrainBannerAdapter();
          break;
        case 2:
          adapter = (AppBrainBannerAdapter) MediationUtil.createInstance(
              "com.appbrain.mediation.AdMobAppBrainBannerAdapter");
          break;
        case 3:
          adapter = (AppBrainBannerAdapter) MediationUtil.createInstance(
              "com.appbrain.facebook.FacebookAppBrainBannerAdapter");
          break;
        case 5:
          adapter = (AppBrainBannerAdapter) MediationUtil.createInstance(
              "com.appbrain.inmobi.InMobiAppBrainBannerAdapter");
          break;
        case 6:
          adapter = (AppBrainBannerAdapter) MediationUtil.createInstance(
              "com.appbrain.mopub.MoPubAppBrainBannerAdapter");
          break;
        default:
          adapter = null;
          break;
      }
      if (adapter != null) {
        wrapper = new MediationUtil.BannerAdapterWrapper(adapter, type);
      }
    }

    if (wrapper == null) {
      loadFailed(config, LoadError.ADAPTER_NOT_FOUND);
      return;
    }

    // Uses the primary unit id unless a NO_FILL cleared useDefaultAdUnit and the entry has a
    // secondary one.
    String publisherId = useDefaultAdUnit || !config.hasSecondaryUnitId()
        ? config.primaryUnitId : config.secondaryUnitId;

    BannerEntry entry = new BannerEntry(wrapper);
    // Added to the list before the request, so the LOADING check in loadNext and cancelAll both
    // see this attempt.
    banners.add(entry);

    AppBrainBannerAdapter.BannerListener listener_ = new BannerAdapterListener(this, entry, config);

    // A false return or any Throwable from loadBanner counts as ERROR: the adapter is destroyed
    // and the waterfall moves to the next entry.
    boolean requested = false;
    try {
      requested = wrapper.adapter.loadBanner(context, publisherId, listener_);
    } catch (Throwable t) {
      Log.println(Log.INFO, "AppBrain", "Error creating banner: " + wrapper.adType + ", " + t);
    }

    if (!requested) {
      entry.banner.destroy();
      entry.state = BannerLoadState.DESTROYED;
      loadFailed(config, LoadError.ERROR);
      return;
    }

    final MediationEntry config_ = config;
    final BannerEntry entry_ = entry;
    // Acts only if the entry is still LOADING; marking it TIMEOUT lets loadNext start the next
    // entry while this one can still succeed late.
    MainThread.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (entry_.state == BannerLoadState.LOADING) {
          entry_.state = BannerLoadState.TIMEOUT;
          loadFailed(config_, LoadError.TIMEOUT);
        }
      }
    }, loadTimeout);
  }

  /**
   * Called both from adapter callbacks and from the timeout timer, so the waterfall advances on
   * either path.
   */
  public final void loadFailed(MediationEntry config, LoadError loadError) {
    Log.println(Log.DEBUG, "AppBrain",
        "Failed to load mediated banner from " + config.getNetwork() + ": " + loadError);
    Reporter.getInstance().loadFailed(adUnit, config.trackingData, loadError);
    loadNext();
  }

  /**
   * Destroys pending attempts and empties the list; a LOADED entry is only dropped from the list,
   * since loader.banner keeps it.
   */
  public final void cancelAll() {
    for (BannerEntry entry : banners) {
      if (entry.state == BannerLoadState.LOADING || entry.state == BannerLoadState.TIMEOUT) {
        String message = "Cancelling loading banner: " + entry.banner;
        entry.banner.destroy();
        entry.state = BannerLoadState.DESTROYED;
      }
    }
    banners.clear();
  }
}
