/*
 * Exercises InterstitialManager.show with interstitials from OfferwallProvider under Robolectric.
 * It checks the session-age and between-interstitial cool-downs, and that a closed in-game
 * interstitial goes back to READY. It also checks that an exit interstitial's close callback runs
 * only once the main looper idles, and that a forced show with no data creates one for its
 * Location. setUp serves a one-entry mediation response and leaves each test with a 60-second-old
 * session. The helpers move clocks back instead of waiting.
 */
package app.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import ads.proto.AdNetwork;
import ads.proto.MediationEntry;
import ads.proto.MediationResponse;
import app.feedback.FeedbackSetup;
import app.interstitial.InterstitialManager.InterstitialData;
import app.interstitial.InterstitialManager.Location;
import app.mediation.AdRequester;
import app.mediation.WaterfallTest;
import com.zalnonex.libpipes.MainActivityTest;
import common.SessionTracker;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import sdk.internal.OfferwallPresenter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    WaterfallTest.HostActivity activity;

    @Before
    public void setUp() {
        FeedbackSetup.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(WaterfallTest.HostActivity.class).setup().get();
        MediationResponse response = new MediationResponse();
        response.entries.add(new MediationEntry(AdNetwork.APPBRAIN, "unit", null));
        // AdRequester.response is a static field, so it is set again before every test rather than
        // inherited from whichever test ran last.
        AdRequester.response = response;
        // Static state that outlives a test, so it is put back to 0 each time.
        OfferwallPresenter.lastShown = 0;
        SessionTracker.update();
        // Sixty seconds is past the 30-second limit the first test asserts, so session age blocks
        // no show unless a test sets it lower.
        sessionAge(60);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sessionAge(long seconds) {
        // Moves the session start back instead of sleeping; for example, sessionAge(31) sets it to
        // now minus 31000 ms.
        SessionTracker.sessionStart = System.currentTimeMillis() - seconds * 1000;
    }

    void lastInterstitialAgo(long seconds) {
        // commit() writes synchronously, so the next show already reads the new time;
        // lastInterstitialAgo(290) stores now minus 290000 ms.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("last_interstitial", System.currentTimeMillis() - seconds * 1000).commit();
    }

    @Test
    public void theInGameInterstitialWaitsForItsCoolDowns() {
        InterstitialData data = new OfferwallProvider(false, null).create(activity, Location.IN_APP);
        data.retryOnError = true;
        // Runs the work create posted to the main looper before the first show.
        idle();
        // Twenty seconds is under the 30-second limit and 31 is just over it, so the same data
        // flips from refused to shown.
        sessionAge(20);
        assertFalse("a new player's session is under 30 s old",
                InterstitialManager.show(activity, data, true, false, null, null));
        sessionAge(31);
        assertTrue(InterstitialManager.show(activity, data, true, false, null, null));
        idle();
        assertEquals("closed and loaded again", InterstitialManager.State.READY, data.state);
        // 290 s is 10 s short of the five-minute gap, and 301 s clears it by one second.
        lastInterstitialAgo(290);
        assertFalse("5 minutes between interstitials on the first day",
                InterstitialManager.show(activity, data, true, false, null, null));
        lastInterstitialAgo(301);
        assertTrue(InterstitialManager.show(activity, data, true, false, null, null));
    }

    @Test
    public void theOfferwallsCloseLetsTheExitFlowFinish() {
        InterstitialData data = new OfferwallProvider(true, null).create(activity, Location.EXIT);
        idle();
        // The close callback finishes the activity, standing in for an exit flow.
        assertTrue(InterstitialManager.show(activity, data, false, false, shown -> activity.finish(), null));
        // show returns before the close is delivered; only idling the looper runs the callback.
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInGameOfferwallIsReadyAgainAfterItCloses() {
        InterstitialData data = new OfferwallProvider(true, null).create(activity, Location.IN_APP);
        data.retryOnError = true;
        idle();
        assertTrue(InterstitialManager.show(activity, data, true, false, null, null));
        idle();
        assertEquals("the unshown interstitial serves again", InterstitialManager.State.READY, data.state);
    }

    @Test
    public void aForcedShowCreatesItsLocationsInterstitialAndAFailedOneIsNotReportedShown() {
        MainActivityTest.freshProcess();
        // Sets a 60-second session again after freshProcess, matching setUp.
        sessionAge(60);
        List<Boolean> closes = new ArrayList<>();
        // No data is passed, only a Location, so the manager must create the interstitial itself;
        // the callback records true.
        assertTrue("created for its location",
                InterstitialManager.show(activity, null, true, true, closes::add, Location.IN_APP));
        // Clears the five-minute gap left by the forced show just above.
        lastInterstitialAgo(301);
        // With no response the load fails, as noResponseIsNoFill in WaterfallTest shows for the
        // manager.
        AdRequester.response = null;
        InterstitialData data = new OfferwallProvider(false, null).create(activity, Location.IN_APP);
        // show still returns true for the failing load; the failure surfaces only through state
        // and the close callback.
        assertTrue(InterstitialManager.show(activity, data, true, true, closes::add, null));
        idle();
        assertEquals(InterstitialManager.State.ERROR, data.state);
        // The callback order is kept: true from the created interstitial, then false from the one
        // that never loaded.
        assertEquals(List.of(true, false), closes);
    }
}
