/*
 * Creates AdMob interstitial loaders for a single ad unit. Each InterstitialLoader starts a
 * request from its constructor. Its listener maps a loaded ad, a failure and a close to the base
 * class's onLoaded, onError and onDismissed.
 */
package app.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import app.interstitial.InterstitialManager.Location;

import common.Checks;

import i.f.b.c.a.c;

/**
 * Loads interstitials from AdMob.
 */
public class InterstitialProvider implements InterstitialManager.Creator {
  public static final String TAG = "f";

  public final String adUnitId;

  public InterstitialProvider(final String adUnitId) {
    this.adUnitId = adUnitId;
    // An empty or null ID is reported through Checks.fail; create also returns null for that case.
    if (TextUtils.isEmpty(adUnitId)) {
      Checks.fail("Provide ad unit ID");
    }
  }


  public static class InterstitialLoader extends InterstitialManager.InterstitialData {
    public Activity activity;
    public i.f.b.c.a.m_2 interstitial;
    public String adUnitId;

    public InterstitialLoader(Activity activity, String adUnitId, Location location) {
      super(location);
      this.activity = activity;
      this.adUnitId = adUnitId;
      // adListener is a field initializer, so it is already assigned when the constructor body
      // calls load here.
      load();
    }

    @Override
    public void load() {
      // Each load builds a new interstitial object and replaces the previous one, so a retry
      // starts clean.
      interstitial = new i.f.b.c.a.m_2(activity);
      interstitial.a.setAdUnitId(adUnitId);
      interstitial.b(adListener);
      interstitial.a.zza(e.f.b.e_2.k().a);
    }

    public final c adListener = new c() {
      @Override
      public void onAdLoaded() {
        onLoaded();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        if (errorCode != 0 && errorCode != 1 && errorCode != 2 && errorCode != 3) {
          Integer.toString(errorCode);
        }
        String tag = TAG;
        // Every failure code, whether or not it is one of 0 to 3, ends in onError.
        onError();
      }

      @Override
      public void onAdClosed() {
        onDismissed();
      }
    };


    @Override
    public void present() {
      // The interstitial is never null here, because the constructor already called load.
      interstitial.a.show();
    }
  }

  @Override
  public InterstitialManager.InterstitialData create(final Activity activity,
      Location location) {
    if (TextUtils.isEmpty(adUnitId)) {
      return null;
    }
    return new InterstitialLoader(activity, adUnitId, location);
  }
}
