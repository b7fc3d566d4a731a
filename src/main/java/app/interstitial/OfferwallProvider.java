/*
 * Creates interstitial data backed by an AdManager. Each loader configures a manager named
 * i_creator, routes its load, failure and close callbacks to onLoaded, onError and onDismissed,
 * and starts a preload right away. present either shows the manager's ad or, when the offerwall
 * flag is set, passes options built from remote config to the offerwall presenter. If a show fails
 * in either path, it is reported as a dismissal, so callers always get a completion.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;

import ads.mediation.AdId;
import ads.mediation.AdManager;
import ads.mediation.InterstitialCallback;
import app.mediation.LoadError;
import app.interstitial.InterstitialManager.Location;

import common.Checks;

import protos.offerwall.OfferwallProto;

import sdk.internal.OfferwallPresenter;
import sdk.internal.RemoteConfig;
import sdk.internal.ShowContext;

/**
 * Interstitial shown through the ad manager, optionally presented as an offerwall.
 */
public class OfferwallProvider implements InterstitialManager.Creator {
  public static final String TAG = "g";

  public final boolean offerwallEnabled;
  public final AdId adId;

  public OfferwallProvider(boolean offerwallEnabled, AdId adId) {
    // A null adId is accepted; a non-null adId must be marked as an interstitial, or Checks.fail
    // is called.
    boolean valid = adId == null || adId.interstitial;
    String message = "Not an interstitial adId: %s";
    Object[] args = {adId};
    if (!valid) {
      try {
        // The message is formatted only on the failure path; if formatting throws, the template
        // text is used instead.
        message = String.format("Not an interstitial adId: %s", args);
      } catch (RuntimeException e) {
        // Falls back to the unformatted message.
      }
      Checks.fail(message);
    }
    this.offerwallEnabled = offerwallEnabled;
    this.adId = adId;
  }


  public static class OfferwallLoader extends InterstitialManager.InterstitialData {
    public final AdManager adManager;
    public final boolean offerwall;
    public final Context context;

    public OfferwallLoader(Context context, Location location, boolean offerwall, AdId adId) {
      super(location);
      this.context = context;
      this.offerwall = offerwall;
      // Clicks and openings are ignored; only load, failure and close affect the interstitial
      // state.
      InterstitialCallback callback = new InterstitialCallback() {

        @Override
        public void onAdLoaded() {
          onLoaded();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed(boolean clicked) {
          onDismissed();
        }

        @Override
        public void onAdFailedToLoad(LoadError error) {
          String tag = TAG;
          String message = "ad failed to load: " + error;
          onError();
        }

        @Override
        public void onAdOpened() {
        }
      };
      AdManager manager = AdManager.create();
      manager.config.setName("i_creator");
      manager.setListener(callback);
      adManager = manager;
      // An explicit adId takes priority. Without one, the EXIT location uses AdId.EXIT, and any
      // other location keeps the manager's default.
      if (adId != null) {
        adManager.setAdId(adId);
      } else if (location == Location.EXIT) {
        adManager.setAdId(AdId.EXIT);
      }
      // Preloading starts at once, so the ad may already be ready when present is first called.
      adManager.preload(context);
    }

    @Override
    public void load() {
      adManager.preload(context);
    }

    @Override
    public void present() {
      boolean success;
      if (offerwall) {
        AdManager manager = adManager;
        Context context = this.context;
        OfferwallPresenter presenter = manager.offerwallPresenter.get();
        RemoteConfig config = ((RemoteConfig.Holder) null).instance;
        // The config value is in seconds and is multiplied by 1000L in long arithmetic, so large
        // values do not overflow an int. The default of 86400 gives 86,400,000 ms, which is one
        // day.
        long cooldownMillis = config.getInt("offerwall", 86400) * 1000L;
        double sampleRate = config.getDouble("intshsam", 1.0);
        i.f.d.m_2.b builder = OfferwallProto.ShowOptions.newBuilder();
        builder.j();
        OfferwallProto.ShowOptions options = (OfferwallProto.ShowOptions) builder.b_3;
        // Each field is written together with its presence bit, 1 for the cooldown and 2 for the
        // sample rate, before build.
        options.bitField0_ |= 1;
        options.cooldownMillis_ = cooldownMillis;
        builder.j();
        OfferwallProto.ShowOptions updatedOptions = (OfferwallProto.ShowOptions) builder.b_3;
        updatedOptions.bitField0_ |= 2;
        updatedOptions.sampleRate_ = sampleRate;
        // onDismissed is passed as the completion callback, so closing the offerwall ends the
        // interstitial just as an ad close does.
        success = presenter.show(context, (OfferwallProto.ShowOptions) builder.h(),
            ShowContext.create(), this::onDismissed);
      } else {
        success = adManager.show(context);
      }
      // If nothing was shown, the dismissal is reported right away, so the caller does not wait
      // for a close that never comes.
      if (!success) {
        onDismissed();
      }
    }
  }

  @Override
  public InterstitialManager.InterstitialData create(final Activity activity, Location location) {
    return new OfferwallLoader(activity, location, offerwallEnabled, adId);
  }
}
