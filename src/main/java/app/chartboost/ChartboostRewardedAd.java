/*
 * Exposes a rewarded video at the fixed "Home Screen" location as an AdProvider driven by activity
 * lifecycle callbacks. onStart marks the video cached when one is already available, or else asks
 * for one to be cached; the delegate's cache callback sets the same flag once loading finishes.
 * isReady combines that flag with enabled. A completed view passes the location to the listener's
 * onReward, and onDestroy removes the "Home Screen" entry from the delegate registry.
 */
package app.chartboost;

import android.app.Activity;
import android.content.Context;

import com.zalnonex.chartboost.ChartboostInterstitialAdapter;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import ads.mediation.chartboost.ChartboostDelegateRegistry;
import ads.wrapper.AdCallback;
import ads.wrapper.AdProvider;
import common.SessionTracker;

public class ChartboostRewardedAd extends SessionTracker.ActivityListener implements AdProvider {

    public volatile boolean enabled = true;
    /**
     * Written by onStart and by the delegate's cache callback, and read by isReady; nothing in
     * this class sets it back to false.
     */
    public volatile boolean rewardedCached;
    public boolean selected;
    public AdCallback listener;
    public ChartboostDelegate delegate = new ChartboostInterstitialAdapter.ChartboostInterstitialDelegate() {
        @Override
        public void didCacheRewardedVideo(String location) {
            rewardedCached = true;
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            listener.onReward(location);
        }
    };

    public ChartboostRewardedAd(Activity activity, AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady(Context context) {
        return enabled && rewardedCached;
    }

    @Override
    public void show(Activity activity) {
        Chartboost.showRewardedVideo("Home Screen");
    }

    @Override
    public void onDestroy() {
        ChartboostDelegateRegistry.delegates.remove("Home Screen");
    }

    @Override
    public void onStart() {
        if (enabled) {
            if (Chartboost.hasRewardedVideo("Home Screen")) {
                rewardedCached = true;
            } else {
                Chartboost.cacheRewardedVideo("Home Screen");
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }
}
