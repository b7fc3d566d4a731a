/*
 * Robolectric test that a promotion configured in preferences shows as a visible widget with its
 * icon, and that tapping it starts a Play Store page with a URL-encoded referrer. The icon's
 * texture is placed in the cache beforehand, so nothing is fetched.
 */
package soltatia.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.feedback.FeedbackSetup;
import app.interstitial.PromotionManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import soltatia.share.TextureCache;

@RunWith(RobolectricTestRunner.class)
public class SoltaTiaWidgetTest {

    @Test
    public void aConfiguredPromotionShowsItsIconAndATapOpensItsStorePage() {
        FeedbackSetup.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("scm_promotions",
                "{\"apps\":[{\"pkg\":\"scm/foo\",\"name\":\"Foo\",\"img\":\"https://i/foo.png\"}]}").commit();
        // Reset so the manager is built again and reads the promotion just written.
        PromotionManager.instance = null;
        TextureCache cache = new TextureCache();
        // A blank 140x140 texture under the promotion's image URL, so the widget finds its icon
        // already cached.
        cache.textures.put("https://i/foo.png",
                new Texture(new PixmapTextureData(new Pixmap(140, 140, Pixmap.Format.RGBA8888), Pixmap.Format.RGBA8888, false, false)));

        SoltaTiaWidget widget = new SoltaTiaWidget(activity, cache);
        assertTrue(widget.visible);
        assertNotNull("the icon", widget.getDrawable());

        ((SoltaTiaTapListener) widget.listeners.get(0)).clicked(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The referrer is URL-encoded, so its = and & appear as %3D and %26.
        assertEquals("market://details?id=com.example.apps.foo&referrer=utm_source%3Dsoltatia"
                + "%26utm_medium%3Dscmref%26utm_campaign%3D",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
