/*
 * Checks that ChartboostInterstitialAdapter, used as a mediation custom event, loads and shows an
 * interstitial for an outside host and reports each stage to that host's listener. Each listener
 * callback is recorded as a string. The test requests the ad, idles the main looper, shows the ad
 * and idles again, so posted callbacks run before the events are compared.
 */
package com.zalnonex.chartboost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ads.mediation.chartboost.ChartboostDelegateRegistry;
import ads.mediation.chartboost.ChartboostDispatcher;
import app.chartboost.ChartboostRewardedAd;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostCustomEventTest {

    @Test
    public void anOutsideHostLoadsAndShowsTheChartboostInterstitial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As MainActivity sets Chartboost up: the dispatcher, and the rewarded ad's delegate for
        // "Home Screen".
        Chartboost.fill = true;
        Chartboost.setDelegate(new ChartboostDispatcher());
        // The rewarded ad's delegate is registered under the same location, and the adapter's host
        // must still get every expected event.
        ChartboostDelegateRegistry.delegates.put("Home Screen",
                new ChartboostRewardedAd(activity, reward -> { }).delegate);
        List<String> events = new ArrayList<>();
        CustomEventInterstitialListener host = new CustomEventInterstitialListener() {
            public void onAdLoaded() {
                events.add("loaded");
            }

            public void onAdClicked() {
                events.add("clicked");
            }

            public void onAdOpened() {
                events.add("opened");
            }

            public void onAdClosed() {
                events.add("closed");
            }

            public void onAdLeftApplication() {
                events.add("left");
            }

            public void onAdFailedToLoad(int errorCode) {
                events.add("failed " + errorCode);
            }
        };

        ChartboostInterstitialAdapter adapter = new ChartboostInterstitialAdapter();
        adapter.requestInterstitialAd(activity, host, "unit", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();

        // Only loaded, opened and closed arrive, in that order: no click, no leaving the app and
        // no failure.
        assertEquals(List.of("loaded", "opened", "closed"), events);
    }
}
