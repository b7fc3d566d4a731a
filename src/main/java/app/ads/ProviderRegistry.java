package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner providers by name. A provider config names its provider under "name"; the other keys
 * configure it.
 */
public class ProviderRegistry {
    public interface Factory {
        AdProvider create(Context context);
    }

    public static final Map<String, Factory> factories = new HashMap<String, Factory>();

    static {
        factories.put("weighted", WeightedProvider::new);
        factories.put("customevent", CustomEventBannerProvider::new);
    }

    /**
     * Throws JSONException for a config without a name or with an unknown one.
     */
    public static AdProvider createProvider(Context context, JSONObject config) throws JSONException {
        String name = config.getString("name");
        Factory factory = factories.get(name);
        if (factory == null) {
            throw new JSONException("No provider named " + name);
        }
        AdProvider provider = factory.create(context);
        provider.configure(config);
        return provider;
    }

    /**
     * Shows nothing.
     */
    public static class EmptyProvider extends AdProvider {
        public EmptyProvider(Context context) {
            super(context);
        }

        @Override
        public AdView2.AdHolder loadAd(Context c, AdSize2 size, Runnable onNoAdTimeout) {
            return null;
        }
    }
}
