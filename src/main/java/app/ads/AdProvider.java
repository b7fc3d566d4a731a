package app.ads;

import android.content.Context;

import app.util.ContextUtils;
import app.util.DisplayUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a view for a given ad size.
 */
public abstract class AdProvider {
    /**
     * The size for an ad.
     */
    public static class AdSize2 {
        /**
         * Pixels, though a decoration may pass 0 or the MATCH_PARENT and WRAP_CONTENT constants.
         */
        public final int width;
        public final int height;

        public AdSize2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final Context context;

    /**
     * @param c The context of the provider.
     */
    public AdProvider(Context c) {
        this.context = c;
    }

    /**
     * Configures the provider based on the given JSON object.
     */
    public void configure(JSONObject config) throws JSONException {
    }

    /**
     * @return The preferred height for the Ad provider
     */
    public int getPreferredHeight(Context c) {
        // Same default as AdView2's defaultHeight: 90 dp on large screens, otherwise 50. AdView2
        // uses the larger of this and its own height.
        return DisplayUtils.dpToPx(ContextUtils.isLargeScreen(c) ? 90 : 50);
    }

    /**
     * @param size          Desired size of the ad view.
     * @param onNoAdTimeout A runnable passed on to the loading of the ad.
     * @return The holder of the loaded ad, or null if no view should be shown
     * and the next provider should be tried.
     */
    public abstract AdView2.AdHolder loadAd(Context c, AdSize2 size, Runnable onNoAdTimeout);
}
