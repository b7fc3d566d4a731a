package ads.wrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.rewarded.RewardItem;
import i.f.b.c.a.j0.c;
import i.f.b.c.a.j0.d_2;
import i.f.b.c.a.j0.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads and shows ads for one ad unit.
 */
public class InterstitialAdManager implements AdProvider {
  public final AdCallback listener;
  public final String adUnitId;

  // The current ad, and older ad instances kept referenced so that they don't get
  // garbage collected
  public c currentAd;
  public final List<c> oldAds = new ArrayList<>();

  // Stores whether or not there's currently an ad being loaded
  public AtomicBoolean loading = new AtomicBoolean(false);

  public final e_2 adListener;
  public long lastLoadTime = 0;

  public InterstitialAdManager(Activity activity, AdCallback listener, String adUnitId) {
    this.listener = listener;
    this.adUnitId = adUnitId;
    adListener = new e_2() {
      @Override
      public void onRewardedAdLoaded() {
        lastLoadTime = SystemClock.elapsedRealtime();
        loading.set(false);
      }

      @Override
      public void onRewardedAdFailedToLoad(int errorCode) {
        lastLoadTime = SystemClock.elapsedRealtime();
        loading.set(false);
      }
    };
    loadAd(activity);
  }

  @Override
  public boolean isReady(Context context) {
    // Requests a fresh ad once 60 * 1000 ms have passed since lastLoadTime. A lastLoadTime of 0
    // skips this check.
    if (lastLoadTime != 0 && SystemClock.elapsedRealtime() > lastLoadTime + 60 * 1000) {
      loadAd(context);
    }
    // Returns false while no ad exists or the current one is still loading.
    return currentAd != null && currentAd.a.isLoaded();
  }

  @Override
  public void show(Activity activity) {
    // With no ad yet, this starts a load instead of showing, and the caller has to try again
    // later.
    if (currentAd == null) {
      loadAd(activity);
      return;
    }
    if (currentAd.a.isLoaded()) {
      final c ad = currentAd;
      d_2 showListener = new d_2() {
        @Override
        public void onUserEarnedReward(RewardItem reward) {
          listener.onReward(reward.getType());
        }

        @Override
        public void onRewardedAdClosed() {
          new Handler(Looper.getMainLooper()).post(
              new ShowAdTask(InterstitialAdManager.this, activity, ad));
        }
      };
      currentAd.a.show(activity, showListener);
    }
  }

  /**
   * Sends a request for the next advertisement.
   */
  public final void loadAd(Context context) {
    // compareAndSet lets only one load start. While loading stays true, further calls do nothing.
    if (loading.compareAndSet(false, true)) {
      // We're loading a new ad, so keep the old one referenced
      if (currentAd != null) {
        // The replaced ad stays referenced in oldAds until a ShowAdTask removes it.
        oldAds.add(currentAd);
      }

      currentAd = new c(context, adUnitId);
      currentAd.a.zza(e.f.b.e_2.k().a, adListener);
    }
  }
}
