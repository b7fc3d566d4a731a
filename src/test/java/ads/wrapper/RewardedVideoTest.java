package ads.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ads.mediation.chartboost.ChartboostDelegateRegistry;
import ads.mediation.chartboost.ChartboostDispatcher;
import ads.unity.UnityAdsAdapter;
import app.chartboost.ChartboostRewardedAd;
import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.UnityAds;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each network MainActivity can pick for rewarded video, wired as MainActivity wires it. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    final List<String> rewards = new ArrayList<>();
    final AdCallback hintListener = rewards::add;
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    void watch(AdProvider provider) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(provider.isReady(activity));
        provider.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWatchedChartboostVideoRewards() {
        ChartboostRewardedAd ad = new ChartboostRewardedAd(activity, hintListener);
        Chartboost.setDelegate(new ChartboostDispatcher());
        ChartboostDelegateRegistry.delegates.put("Home Screen", ad.delegate);
        ad.onStart();
        watch(ad);
        assertEquals(List.of("Home Screen"), rewards);
    }

    @Test
    public void aWatchedUnityVideoRewards() {
        UnityAdsAdapter adapter = new UnityAdsAdapter(activity, hintListener);
        UnityAds.initialize(activity, "game", adapter.listener);
        watch(adapter);
        assertEquals(1, rewards.size());
    }

    @Test
    public void aWatchedAdMobVideoRewardsAndTheNextOneLoads() {
        InterstitialAdManager manager = new InterstitialAdManager(activity, hintListener, "unit");
        watch(new UiThreadAdProvider(manager));
        assertEquals(1, rewards.size());
        assertTrue("the next video is loaded", manager.isReady(activity));
    }
}
