/*
 * Process-wide cache shared by every AdView2 via INSTANCE. It holds parsed settings and built
 * providers keyed by config key, plus one fetch time that AdView2.refresh checks for expiry.
 * readConfig finds a raw JSON string in the default shared preferences, or failing that in the
 * app's manifest meta-data, and readDimension turns its sizes into pixels.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.util.DisplayUtils;
import app.util.StoreLauncher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad settings and provider cache.
 */
public final class AdConfigCache {
    /**
     * Holds the settings for an AdView.
     */
    public static class AdSettings {
        public AdSettings(long refresh, int w, int h, int mT, int mB) {
            this.refreshInterval = refresh;
            this.width = w;
            this.height = h;
            this.marginTop = mT;
            this.marginBottom = mB;
        }

        public final long refreshInterval;
        /**
         * Sizes are in px, and 0 means unset, which onMeasure treats as no fixed width or as
         * defaultHeight.
         */
        public final int width;
        public final int height;
        public final int marginTop;
        public final int marginBottom;
    }

    public static final AdConfigCache INSTANCE = new AdConfigCache();

    /**
     * One time serves all keys, so any view's reread renews the expiry for every key.
     */
    public long lastFetchTime;
    public final Map<String, AdProvider> providers = new HashMap<String, AdProvider>();
    public final Map<String, AdSettings> settings = new HashMap<String, AdSettings>();

    public String readConfig(Context context, String key, String fallbackKey) {
        PackageManager manager;
        String returnedMetaData = null;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        returnedMetaData = sharedPref.getString(key, null);
        if (returnedMetaData == null) {
            manager = StoreLauncher.getPackageManager();
            try {
                ApplicationInfo ai;
                ai = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                returnedMetaData = ai.metaData.getString(key);

                // Fall back to getting the key from Meta data that is just the prefix
                if (returnedMetaData == null && !key.equals(fallbackKey) && key.startsWith(fallbackKey)) {
                    // Example: key "scmset_home" without its own meta-data entry reads "scmset"
                    // instead; shared preferences are only checked under the full key.
                    returnedMetaData = ai.metaData.getString(fallbackKey);
                }

            } catch (Exception ex) {
                // NameNotFoundException, NullPointerException
            }
        }
        return returnedMetaData;
    }

    public final int readDimension(JSONObject j, String key) throws JSONException {
        // A missing key gives 0; a present value is taken as dp and converted to px.
        return j.has(key) ? DisplayUtils.dpToPx(j.getInt(key)) : 0;
    }
}
