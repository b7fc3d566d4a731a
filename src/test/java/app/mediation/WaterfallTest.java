/*
 * Tests AdManager's interstitial waterfall against fake network SDKs whose static fill flags
 * decide whether each answers with an ad. respond builds the mediation response AdRequester
 * serves. preload makes a manager with an Events recorder, preloads and idles the main looper, so
 * callbacks arrive in order before the asserts. Tests cover falling through on no fill, moving on
 * after a load that never answers, each adapter's loaded or NO_FILL report, and a missing response
 * counting as no fill.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import ads.mediation.AdManager;
import ads.mediation.InterstitialCallback;
import ads.proto.AdNetwork;
import ads.proto.MediationEntry;
import ads.proto.MediationResponse;
import app.feedback.FeedbackSetup;
import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.facebook.ads.AudienceNetworkAds;
import com.inmobi.sdk.InMobiSdk;
import core.ActivityHelper;
import core.ActivityHost;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {

    /** An activity that hosts lifecycle clients, as the game's activity does. */
    public static class HostActivity extends Activity implements ActivityHost {
        /**
         * Client registration is ignored, so no lifecycle client hears from this host.
         */
        public void addClient(ActivityHelper.Client client) {
        }

        public void removeClient(ActivityHelper.Client client) {
        }

        public int getErrorIconId() {
            return 0;
        }

        public void loadPreferences(SharedPreferences pref) {
        }

        public boolean savePreferences(SharedPreferences.Editor edit) {
            return false;
        }

        public boolean defaultKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        public SharedPreferences getAppPreferences() {
            return null;
        }
    }

    /** Writes down what the manager tells its listener. */
    static class Events implements InterstitialCallback {
        /**
         * Keeps callbacks in arrival order; the tests compare the whole list, so an extra or
         * reordered event fails them.
         */
        final List<String> list = new ArrayList<>();

        public void onAdLoaded() {
            list.add("loaded");
        }

        public void onAdClicked() {
            list.add("clicked");
        }

        public void onAdClosed(boolean clicked) {
            // The clicked flag is dropped, so every close records just "closed".
            list.add("closed");
        }

        public void onAdFailedToLoad(LoadError error) {
            // The error is appended through its string form, giving for example "failed NO_FILL".
            list.add("failed " + error);
        }

        public void onAdOpened() {
            list.add("opened");
        }
    }

    HostActivity activity;

    @Before
    public void setUp() {
        FeedbackSetup.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Every fill flag is static and some test changes it, so all are reset before each test.
        AudienceNetworkAds.fill = true;
        InMobiSdk.fill = true;
        Chartboost.fill = true;
        // null drops the delegate that aLoadThatTimesOutMovesOnToTheNextNetwork installs.
        Chartboost.setDelegate(null);
        AppBrainAppBrainInterstitialAdapter.fill = true;
    }

    /**
     * Static and never reset, so location numbers keep climbing across tests in one process.
     */
    static int placements;

    /** Each entry gets a new Chartboost location, so no ad cached by an earlier load answers. */
    static void respond(AdNetwork... networks) {
        MediationResponse response = new MediationResponse();
        for (AdNetwork network : networks) {
            // Pre-increment numbers locations from 1; a first call respond(FACEBOOK, APPBRAIN)
            // gives "L1" and "L2".
            response.entries.add(new MediationEntry(network,
                    "{\"placementId\":\"1\",\"accountId\":\"a\",\"appId\":\"c\",\"appSignature\":\"s\",\"location\":\"L" + ++placements + "\"}",
                    null));
        }
        AdRequester.response = response;
    }

    AdManager preload(Events events) {
        AdManager manager = AdManager.create();
        manager.config.setName("test");
        manager.setListener(events);
        manager.preload(activity);
        // Idling runs the posted load work and its callbacks, so the events list is complete on
        // return; a pending timeout is left for the test to advance.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void afterNoFillFromTheFirstNetworkTheSecondOnesInterstitialIsShown() {
        AudienceNetworkAds.fill = false;
        respond(AdNetwork.FACEBOOK, AdNetwork.APPBRAIN);
        Events events = new Events();
        AdManager manager = preload(events);
        // Fill matters only during the preload; the AppBrain ad is already held.
        AudienceNetworkAds.fill = true;

        // The ready wrapper's adType names the network whose ad is held.
        assertEquals(AdNetwork.APPBRAIN, manager.loader.interstitials.ready.wrapper.adType);
        assertTrue(manager.show(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // No "failed" entry appears: the Facebook no-fill is absorbed by the waterfall, and the
        // listener hears a single load.
        assertEquals(List.of("loaded", "opened", "closed"), events.list);
    }

    @Test
    public void aLoadThatTimesOutMovesOnToTheNextNetwork() {
        // Another delegate owns Chartboost's events, so its adapter never hears back.
        Chartboost.setDelegate(new ChartboostDelegate() {
        });
        respond(AdNetwork.CHARTBOOST, AdNetwork.APPBRAIN);
        Events events = new Events();
        AdManager manager = preload(events);
        // Nothing yet, because Chartboost's load gets no answer.
        assertEquals(List.of(), events.list);

        // Advancing the looper clock by 5000 ms lets the pending timeout fire; the waterfall then
        // tries AppBrain, which fills.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of("loaded"), events.list);
        assertEquals(AdNetwork.APPBRAIN, manager.loader.interstitials.ready.wrapper.adType);
    }

    @Test
    public void eachAdapterReportsLoadedOrNoFill() {
        for (AdNetwork network : new AdNetwork[] {AdNetwork.FACEBOOK, AdNetwork.INMOBI, AdNetwork.CHARTBOOST}) {
            for (boolean fill : new boolean[] {false, true}) {
                // All three flags are set together, so whichever network respond names sees this
                // fill value.
                AudienceNetworkAds.fill = fill;
                InMobiSdk.fill = fill;
                Chartboost.fill = fill;
                // A one-entry response leaves no network to fall back to, so no fill must reach
                // the listener as NO_FILL.
                respond(network);
                Events events = new Events();
                preload(events);
                assertEquals(network + " fill " + fill,
                        List.of(fill ? "loaded" : "failed NO_FILL"), events.list);
            }
        }
    }

    @Test
    public void noResponseIsNoFill() {
        // A null response is what the requester serves when there is nothing to load.
        AdRequester.response = null;
        Events events = new Events();
        preload(events);
        assertEquals(List.of("failed NO_FILL"), events.list);
    }
}
