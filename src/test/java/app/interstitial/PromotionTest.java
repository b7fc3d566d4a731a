package app.interstitial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.feedback.FeedbackSetup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @Test
    public void aConfiguredPromotionOpensItsStorePage() {
        FeedbackSetup.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("scm_promotions",
                "{\"apps\":[{\"pkg\":\"scm/foo\",\"name\":\"Foo\",\"img\":\"https://i/foo.png\"}]}").commit();
        PromotionManager manager = new PromotionManager();
        PromotionManager.Promo promo = manager.config.promos.get(0);
        assertEquals("com.example.apps.foo", promo.pkg);
        PromotionManager.PendingAction action = new PromotionManager.PendingAction();
        action.name = promo.pkg;

        new PromoLauncher(manager.config, activity, promo, action, "soltatia", "menu", null).run();
        assertEquals("market://details?id=com.example.apps.foo&referrer=utm_source%3Dsoltatia"
                + "%26utm_medium%3Dscmref%26utm_campaign%3Dmenu",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
