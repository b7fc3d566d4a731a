/*
 * Loads and shows one InMobi interstitial, passing InMobi events to the mediated listener through
 * AdEventListener. requestInterstitialAd is expected on the UI thread: it parses placement data,
 * starts the SDK once via the shared PlacementParser.initialized flag, and creates the
 * interstitial with a fresh listener. The actual load is posted to the main handler rather than
 * run inline. A REQUEST_PENDING load failure is handed to an InMobiLoadTask posted three seconds
 * later instead of being reported. onDestroy deactivates the current listener and clears the
 * fields that showInterstitial and the posted load depend on.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import ads.mediation.inmobi.InMobiLoadTask;
import ads.mediation.inmobi.PlacementParser;

import app.mediation.LoadError;
import app.mediation.MediatedInterstitial;

import util.Asserts;
import util.BuildInfo;
import util.Device;

import java.util.Map;

/**
 * Appbrain interstitial adapter for InMobi.
 */
public class InMobiAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
  public InMobiInterstitial interstitial;
  /**
   * Listener of the latest request; cleared by onDestroy.
   */
  public a callback;
  /**
   * Created anew for each request and deactivated by onDestroy.
   */
  public AdEventListener eventListener;

  /** Inner class which extends {@link InterstitialAdEventListener} */
  public static class AdEventListener extends InterstitialAdEventListener {
    public final AppBrainInterstitialAdapter.a listener;
    /**
     * Set when a load succeeds and reset just before each load starts.
     */
    public boolean loaded = false;
    /**
     * Set when a display succeeds or fails; showInterstitial warns if it is still set and then
     * clears it.
     */
    public boolean displayed = false;
    /**
     * Cleared by onDestroy; every callback returns early when it is false, so nothing reaches the
     * listener afterwards.
     */
    public boolean active = true;

    AdEventListener(AppBrainInterstitialAdapter.a listener) {
      this.listener = listener;
    }

    public final void reportError(InMobiAdRequestStatus status) {
      new StringBuilder("Inmobi mediation error: ").append(status.getMessage())
          .append(" (").append(status.getStatusCode()).append(")").toString();
      // NO_FILL status maps to NO_FILL; every other status code maps to ERROR.
      boolean isNoFill = status.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL;
      ((MediatedInterstitial) listener).onFailed(isNoFill ? LoadError.NO_FILL : LoadError.ERROR);
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
      loaded = true;
      ((MediatedInterstitial) listener).onLoaded();
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
      if (!active) {
        return;
      }
      // A pending request is not reported as a failure; this listener and the status go to an
      // InMobiLoadTask run on the main looper after 3000 ms. Any other status is reported at once.
      if (status.getStatusCode() == InMobiAdRequestStatus.StatusCode.REQUEST_PENDING) {
        new Handler(Looper.getMainLooper()).postDelayed(
            new InMobiLoadTask(this, status), 3000L);
      } else {
        reportError(status);
      }
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
      // A failed display is reported as ERROR and still marks the ad as displayed.
      displayed = true;
      ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
      displayed = true;
      ((MediatedInterstitial) listener).onOpened();
    }

    @Override
    public void onAdDismissed(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
      ((MediatedInterstitial) listener).onClosed();
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
    }

    @Override
    public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
      if (!active) {
        return;
      }
      ((MediatedInterstitial) listener).onClicked();
    }

    @Override
    public void onAdReceived(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
    }

    @Override
    public void onRequestPayloadCreated(byte[] payload) {
      if (!active) {
        return;
      }
    }

    @Override
    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
      if (!active) {
        return;
      }
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
      if (!active) {
        return;
      }
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial interstitial) {
      if (!active) {
        return;
      }
    }
  }

  public void onDestroy() {
    // Both lifecycle methods are expected on the UI thread, where the posted load task also runs;
    // a call from elsewhere is reported through Asserts.fail.
    if (!Device.isUiThread()) {
      Asserts.fail("onDestroy called from non-ui thread.");
    }
    if (interstitial != null) {
      // With interstitial cleared, a load task still queued returns without loading and
      // showInterstitial returns false.
      interstitial = null;
    }
    if (callback != null) {
      callback = null;
    }
    if (eventListener != null) {
      // Callbacks still under way for this request reach its listener no more.
      eventListener.active = false;
      eventListener = null;
    }
  }

  public void requestInterstitialAd(Context context, String params, final a listener) {
    if (!Device.isUiThread()) {
      Asserts.fail("requestInterstitialAd called from non-ui thread.");
    }
    if (!(context instanceof Activity)) {
      Log.e("AppBrain", "The InMobi interstitial only works if the Context is an Activity.");
      ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
      return;
    }
    Activity activity = (Activity) context;
    PlacementParser.Placement placement = PlacementParser.parse(params);
    if (placement == null) {
      ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
      return;
    }
    // Stays true when the SDK was already started; only an init that throws makes it false and
    // fails the request with ERROR.
    boolean initialized = true;
    if (!PlacementParser.initialized) {
      try {
        InMobiSdk.init(activity, placement.accountId);
        int revision = BuildInfo.revision;
        // Set only after init returns, so a failed init is tried again on the next request.
        PlacementParser.initialized = true;
      } catch (RuntimeException e) {
        initialized = false;
      }
    }
    if (!initialized) {
      ((MediatedInterstitial) listener).onFailed(LoadError.ERROR);
      return;
    }
    this.callback = listener;
    // Each request gets its own listener, so its loaded and displayed flags start clear and its
    // active flag starts set.
    eventListener = new AdEventListener(listener);
    interstitial = new InMobiInterstitial(activity, placement.placementId, eventListener);
    Runnable loadTask = new Runnable() {
      public void run() {
        // The task runs after requestInterstitialAd returns; if onDestroy ran in between,
        // interstitial is null and nothing loads.
        if (interstitial == null) {
          return;
        }
        eventListener.loaded = false;
        interstitial.load();
      }
    };
    // Posting defers the load to a later turn of the handler's queue instead of loading inside
    // this call.
    Device.mainHandler.post(loadTask);
  }

  public boolean showInterstitial() {
    // Returns false until requestInterstitialAd has created eventListener, and after onDestroy. A
    // displayed flag left over from an earlier show only triggers a warning, and the show still
    // goes ahead.
    if (eventListener == null) {
      return false;
    }
    if (eventListener.displayed) {
      // Sanity check.
      Asserts.warn("Calling show on the same interstitial twice");
    }
    // Clearing the flag means the warning fires again only if another display event comes before
    // the next show.
    eventListener.displayed = false;
    // Shows only when an interstitial exists and InMobi reports it ready; otherwise false is
    // returned and nothing is shown.
    boolean interstitialIsLoaded = interstitial != null
        && interstitial.isReady();
    if (interstitialIsLoaded) {
      interstitial.show();
      return true;
    }
    return false;
  }
}
