/*
 * Drives an InterstitialAdManager through a UiThreadAdProvider on a bare Robolectric activity, and
 * checks that showing a ready ad pays exactly one reward to the callback and that another ad is
 * ready afterwards.
 */
package ads.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AdMob rewarded video; each network's reward through MainActivity is in MainActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    final List<String> rewards = new ArrayList<>();
    /**
     * Each reward the callback receives is appended to rewards, so the list size counts rewards.
     */
    final AdCallback hintListener = rewards::add;
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aWatchedAdMobVideoRewardsAndTheNextOneLoads() {
        InterstitialAdManager manager = new InterstitialAdManager(activity, hintListener, "unit");
        AdProvider provider = new UiThreadAdProvider(manager);
        // Runs the tasks queued on the main looper so any loading work has finished before
        // readiness is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(provider.isReady(activity));
        provider.show(activity);
        // Idles again so work queued by show has run before the reward count and the next ad are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rewards.size());
        assertTrue("the next video is loaded", manager.isReady(activity));
    }
}
