/*
 * Checks that the banner waterfall falls through to the next network on no fill. With the Facebook
 * entry unfilled and InMobi filled, BannerContainer.loadMediation must end with a single
 * InMobiBanner in the frame. restoreFill runs after each test because the fill flag and
 * AdRequester.response are static and would otherwise reach later tests.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.mediation.AdId;
import ads.proto.AdNetwork;
import ads.proto.MediationEntry;
import ads.proto.MediationResponse;
import app.BannerContainer;
import app.feedback.FeedbackSetup;
import com.facebook.ads.AudienceNetworkAds;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerWaterfallTest {

    @After
    public void restoreFill() {
        AudienceNetworkAds.fill = true;
        AdRequester.response = null;
    }

    @Test
    public void afterNoFillFromTheFirstNetworkTheSecondOnesBannerIsShown() {
        FeedbackSetup.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudienceNetworkAds.fill = false;
        InMobiSdk.fill = true;
        MediationResponse response = new MediationResponse();
        // One unit JSON serves both entries, since each fake SDK reads only the keys it needs.
        String unit = "{\"placementId\":\"1\",\"accountId\":\"a\"}";
        response.entries.add(new MediationEntry(AdNetwork.FACEBOOK, unit, null));
        response.entries.add(new MediationEntry(AdNetwork.INMOBI, unit, null));
        AdRequester.response = response;

        FrameLayout frame = new FrameLayout(activity);
        new BannerContainer(frame, AdId.DEFAULT, "banner", () -> { }).loadMediation();
        // Loading and the fall-through run as posted main-looper work, so the frame is checked
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        // One child only: the unfilled network leaves no view behind.
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof InMobiBanner);
    }
}
