/*
 * Tracks one mediated interstitial attempt and receives its adapter's callbacks, moving from
 * LOADING (or LOADING_TIMEOUT) through LOADED, OPENING and OPENED to DESTROYED. Each callback is
 * checked against the states it is valid in, so late or repeated callbacks are logged and ignored.
 * Results go through the InterstitialSession listener to the loader's queue, the reporter and the
 * app's InterstitialCallback. Closing, or failing to open, destroys the whole loader.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.proto.MediationEntry;

import app.GameData;

import i.f.d.f_2;

import util.Asserts;
import util.MainThread;

import java.util.EnumSet;
import java.util.Set;

public class MediatedInterstitial implements AppBrainInterstitialAdapter.InterstitialListener {

  public final Context context;
  public final MediationEntry config;
  /**
   * Wait before InterstitialLoadTimeoutTask runs, from "medinloti" (default 5000 ms).
   */
  public final long loadTimeout;
  public final long showTimeout;
  public final InterstitialListener listener;
  public final MediationUtil.InterstitialAdapterWrapper wrapper;
  /**
   * Null until InterstitialLoader starts the request and sets it to LOADING.
   */
  public InterstitialState state;

  public interface InterstitialListener {}

  public enum InterstitialState {
    LOADING, LOADING_TIMEOUT, LOADED, OPENING, OPENED, DESTROYED
  }

  public MediatedInterstitial(Context context, MediationUtil.InterstitialAdapterWrapper wrapper,
      MediationEntry config, InterstitialListener listener) {
    this.context = context;
    this.wrapper = wrapper;
    this.config = config;
    this.listener = listener;
    GameData d = GameData.Builder.instance;
    loadTimeout = d.getLong("medinloti", 5000L);
    showTimeout = d.getLong("medinshoti", 3000L); // 3 seconds
  }

  /**
   * Must run on the main thread. It returns whether the current state is one of expectedStates and
   * logs either way, so callers can drop callbacks that arrive out of order.
   */
  public final boolean checkState(Set<InterstitialState> expectedStates, String action) {
    MainThread.assertMain();
    String message = "Mediated interstitial from " + config.getNetwork() + " " + action;
    if (expectedStates.contains(state)) {
      Log.println(Log.DEBUG, "AppBrain", message);
      return true;
    } else {
      Log.println(Log.DEBUG, "AppBrain", message + ", but ignoring because of unexpected state: "
          + state);
      return false;
    }
  }

  public void destroy() {
    // Runs the adapter's onDestroy at most once; a Throwable from it is logged, not thrown.
    if (state != InterstitialState.DESTROYED) {
      Log.println(Log.DEBUG, "AppBrain",
          "Destroying mediated interstitial from " + config.getNetwork());
      state = InterstitialState.DESTROYED;
      try {
        wrapper.adapter.onDestroy();
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain",
            "Error destroying interstitial: " + wrapper.adType + ", " + t);
      }
    }
  }

  public void onClicked() {
    // A click while OPENING counts as opened, so the click is handled even if onOpened never
    // arrived.
    if (state == InterstitialState.OPENING) {
      state = InterstitialState.OPENED;
    }
    if (checkState(EnumSet.of(InterstitialState.OPENED), "clicked")) {
      InterstitialSession s = (InterstitialSession) listener;
      // The flag stays on the session and is passed to onAdClosed later.
      s.clicked = true;
      Reporter.getInstance().clicked(s.loader.adUnit);
      s.loader.listener.onAdClicked();
    }
  }

  @Override
  public void onClosed() {
    if (checkState(EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED), "closed")) {
      // Closing destroys this attempt and then the whole loader, before the app's callback gets
      // the clicked flag.
      destroy();
      InterstitialSession s = (InterstitialSession) listener;
      Reporter.getInstance().closed(s.loader.adUnit);
      s.loader.destroy();
      s.loader.listener.onAdClosed(s.clicked);
    }
  }

  public void onFailed(LoadError loadError) {
    // A failure while OPENING is a failure to show, not to load.
    if (state == InterstitialState.OPENING) {
      failToOpen(loadError);
    } else if (checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT),
        "failed to load: " + loadError)) {
      destroy();
      ((InterstitialSession) listener).loadFailed(loadError);
    }
  }

  /**
   * Records loadError.reason on the reporter's record, sets it to SEND_NOW, and then destroys the
   * whole loader.
   */
  public final void failToOpen(LoadError loadError) {
    if (checkState(EnumSet.of(InterstitialState.OPENING), "failed to open: " + loadError)) {
      destroy();
      InterstitialSession s = (InterstitialSession) listener;
      Reporter r = Reporter.getInstance();
      String adUnit = s.loader.adUnit;
      f_2 data = s.entry.trackingData;
      synchronized (r) {
        Reporter.Record record = r.findRecord(adUnit);
        if (record != null) {
          record.setResult(data, loadError.reason);
          record.sendPolicy = Reporter.SendPolicy.SEND_NOW;
          r.update(record);
        }
      }
      s.loader.destroy();
    }
  }

  public void onLoaded() {
    if (!checkState(EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT),
        "loaded")) {
      return;
    }

    state = InterstitialState.LOADED;

    InterstitialSession s = (InterstitialSession) listener;
    InterstitialQueue q = s.loader.interstitials;
    // Read before the queue is updated, so it tells whether an interstitial was already ready
    // before this one.
    boolean canShow = q.ready != null;

    if (q.shown) {
      Asserts.fail("Interstitial already shown");
    } else {
      // Keep the first loaded interstitial and destroy the ones queued after it.
      MediatedInterstitial ser = null;
      // Example: with queue [A LOADING_TIMEOUT, B LOADING], A loading late makes A ready and
      // destroys B; if B loads first, B becomes ready and A stays queued.
      for (MediatedInterstitial i : q.items) {
        if (ser != null) {
          i.destroy();
        } else if (i.state == InterstitialState.LOADED) {
          ser = i;
        }
      }
      q.ready = ser;
    }

    Reporter r = Reporter.getInstance();
    r.loaded(s.loader.adUnit, s.entry.trackingData);

    // Only notify the listener if no interstitial was ready before.
    if (!canShow) {
      s.loader.listener.onAdLoaded();
    }
  }

  public void onOpened() {
    // Valid only from OPENING; moving to OPENED means a repeated onOpened is ignored.
    if (checkState(EnumSet.of(InterstitialState.OPENING), "opened")) {
      state = InterstitialState.OPENED;
      InterstitialSession s = (InterstitialSession) listener;
      Reporter.getInstance().shown(s.loader.adUnit, s.entry.trackingData);
      s.loader.listener.onAdOpened();
    }
  }
}
