/*
 * Runs an interstitial waterfall tied to an Activity. loadNext takes the next MediationEntry,
 * builds its adapter and wraps it in a MediatedInterstitial whose listener is an
 * InterstitialSession. It then queues the attempt, requests the ad and arms a load timeout. The
 * adapter's callbacks go to the MediatedInterstitial, and the first loaded attempt becomes the
 * queue's ready one. The loader destroys itself and every queued interstitial when the Activity is
 * destroyed, on no fill, on close, or when an interstitial fails to open.
 */
package app.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.mediation.AdId;
import ads.mediation.InterstitialCallback;

import ads.proto.AdNetwork;
import ads.proto.MediationEntry;

import app.GameData;
import app.Lifecycle;

import util.Asserts;
import util.MainThread;

/**
 * A loader for interstitials. It always holds a single interstitial, but can hold further ones in
 * case there is a timeout and we want to continue.
 */
public class InterstitialLoader {

  public static final String TAG = "i";
  public final Activity activity;
  public final AdId adId;
  public final String adUnit;
  public final Waterfall waterfall = new Waterfall();
  public final InterstitialQueue interstitials = new InterstitialQueue();
  public final InterstitialCallback listener;
  public final Lifecycle.Listener lifecycleListener;
  public boolean destroyed;
  public boolean retryScheduled;
  public boolean useDefaultAdUnit = true;

  public static void retryLoad(InterstitialLoader l) {
    l.loadNext();
  }

  public InterstitialLoader(Activity activity, AdId adId, String adUnit,
      InterstitialCallback listener) {
    this.activity = activity;
    this.adId = adId;
    this.adUnit = adUnit;
    this.listener = listener;
    // Only onDestroy does anything: destroying the Activity tears the loader down.
    Lifecycle.Listener l = new Lifecycle.Listener() {
      @Override
      public void onDestroy() {
        destroy();
      }

      @Override
      public void onPause() {
      }

      @Override
      public void onResume() {
      }
    };
    Lifecycle.register(activity, l);
    lifecycleListener = l;
  }

  public void destroy() {
    // Teardown runs as a posted main-thread task, and the destroyed flag makes any repeated call a
    // no-op.
    MainThread.post(new Runnable() {
      @Override
      public void run() {
        if (!destroyed) {
          destroyed = true;

          // Destroys every queued interstitial, the ready one included, before clearing the queue.
          InterstitialQueue q = interstitials;
          for (MediatedInterstitial i : q.items) {
            i.destroy();
          }
          q.items.clear();
          q.ready = null;

          // Unregistering stops lifecycle callbacks from reaching this loader after teardown.
          Lifecycle.unregister(lifecycleListener);
        }
      }
    });
  }

  public final void loadNext() {
    boolean active = false;
    InterstitialQueue q = interstitials;
    // Nothing new starts once an interstitial has been shown, or while one is LOADING or LOADED;
    // LOADING_TIMEOUT entries don't block.
    if (q.shown) {
      active = true;
    } else {
      for (MediatedInterstitial h : q.items) {
        MediatedInterstitial.InterstitialState state = h.state;
        if (state == MediatedInterstitial.InterstitialState.LOADING
            || state == MediatedInterstitial.InterstitialState.LOADED) {
          active = true;
          String message = "Active interstitial found: " + state;
          break;
        }
      }
    }

    if (active) {
      return;
    }

    MediationEntry config = waterfall.next();

    if (config == null) {
      // No config left. Wait for timed out interstitials before reporting no fill.
      boolean hasTimedOut = false;
      for (MediatedInterstitial i : interstitials.items) {
        if (i.state == MediatedInterstitial.InterstitialState.LOADING_TIMEOUT) {
          hasTimedOut = true;
          break;
        }
      }

      // Attempts that timed out can still finish late, so an InterstitialWaitTask is posted after
      // "medinwati" ms (default 10000) instead of failing now; retryScheduled limits this to one
      // post.
      if (hasTimedOut) {
        if (!retryScheduled) {
          retryScheduled = true;
          long retryTime = GameData.Builder.instance.getLong("medinwati", 10000L);
          InterstitialWaitTask task = new InterstitialWaitTask(this);
          MainThread.handler.postDelayed(task, retryTime);
        }
      } else {
        // No fill destroys the loader first, then tells the listener NO_FILL.
        Reporter.getInstance().noFill(adUnit);
        destroy();
        listener.onAdFailedToLoad(LoadError.NO_FILL);
      }

      return;
    }

    String message = "Loading interstitial from waterfall for: " + config;

    MediationUtil.InterstitialAdapterWrapper wrapper = null;
    int bantype = MediationUtil.DEFAULT_VALUE;
    if (config.hasNetwork()) {
      AppBrainInterstitialAdapter adapter;
      AdNetwork type = config.getNetwork();
      // Same ordinal-based adapter choice as for banners, with ordinal 4 handled as well; unknown
      // ordinals or a failed createInstance lead to ADAPTER_NOT_FOUND.
      switch (type.ordinal()) {
        case 1:
          adapter = new AppBrainAppBrainInterstitialAdapter();
          break;
        case 2:
          adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(
              "com.appbrain.mediation.AdMobAppBrainInterstitialAdapter");
          break;
        case 3:
          adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(
              "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter");
          break;
        case 4:
          adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(
              "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter");
          break;
        case 5:
          adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(
              "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter");
          break;
        case 6:
          adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(
              "com.appbrain.mopub.MoPubAppBrainInterstitialAdapter");
          break;
        default:
          adapter = null;
          break;
      }
      if (adapter != null) {
        wrapper = new MediationUtil.InterstitialAdapterWrapper(adapter, type);
      }
    }

    // No MediatedInterstitial exists yet, so the failure is reported here and loadNext runs again
    // at once.
    if (wrapper == null) {
      Reporter.getInstance().loadFailed(adUnit, config.trackingData, LoadError.ADAPTER_NOT_FOUND);
      loadNext();
      return;
    }

    // The session is the holder's listener and links its callbacks back to this loader and entry.
    InterstitialSession s = new InterstitialSession(this, config);
    final MediatedInterstitial h = new MediatedInterstitial(activity, wrapper, config, s);

    InterstitialQueue queue = interstitials;
    if (queue.shown) {
      Asserts.fail("Interstitial already shown");
    } else {
      queue.items.add(h);
    }

    boolean useDefault = useDefaultAdUnit;
    // A new holder's state is null; it becomes LOADING right before the request.
    if (h.state == null) {
      h.state = MediatedInterstitial.InterstitialState.LOADING;
      Log.println(Log.DEBUG, "AppBrain",
          "Requesting mediated interstitial from " + h.config.getNetwork());
      MediationEntry entry = h.config;
      // Uses the secondary unit id only when useDefaultAdUnit is false and the entry has one;
      // otherwise the primary.
      String publisherId = !useDefault && entry.hasSecondaryUnitId()
          ? entry.secondaryUnitId : entry.primaryUnitId;
      MediationUtil.InterstitialAdapterWrapper adapterWrapper = h.wrapper;
      Context context = h.context;
      boolean requested = false;
      // The holder itself is passed as the adapter's listener, so the adapter reports to
      // MediatedInterstitial.
      try {
        adapterWrapper.adapter.requestInterstitialAd(context, publisherId, h);
        requested = true;
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain",
            "Error requesting interstitial: " + adapterWrapper.adType + ", " + t);
      }
      // If the request throws, onFailed(ERROR) destroys the holder and hands the failure to the
      // session. Otherwise the timeout task runs after h.loadTimeout ("medinloti", default 5000
      // ms).
      if (!requested) {
        h.onFailed(LoadError.ERROR);
      } else {
        InterstitialLoadTimeoutTask task = new InterstitialLoadTimeoutTask(h);
        MainThread.handler.postDelayed(task, h.loadTimeout);
      }
    }
  }
}
