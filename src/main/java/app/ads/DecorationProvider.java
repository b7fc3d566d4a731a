package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A provider that decorates another one, by putting the other provider's ad
 * into a decoration provided by a layout resource and a container id.
 */
public class DecorationProvider extends AdProvider {
    public final DecorationConfig config;

    public AdProvider delegate;

    public DecorationProvider(Context c, DecorationConfig config) {
        super(c);
        this.config = config;
    }

    /**
     * Register a decoration under the given name prefixed by "decoration_",
     * unless a provider is already registered under that name.
     *
     * @param name   The unique name for the decoration.
     * @param config The config.
     */
    public static void registerDecoration(String name, DecorationConfig config) {
        // For example, name "card" is stored under "decoration_card". The first registration of a
        // name wins and later ones are ignored.
        String configName = "decoration_" + name;
        ViewProviderFactory factory = new ViewProviderFactory(config);
        if (!ProviderRegistry.factories.containsKey(configName)) {
            ProviderRegistry.factories.put(configName, factory);
        }
    }

    @Override
    public void configure(JSONObject config) throws JSONException {
        JSONObject delegateConfig;
        // getJSONObject throws when "provider" is absent, so configure fails instead of leaving
        // delegate null.
        delegateConfig = config.getJSONObject("provider");
        delegate = ProviderRegistry.createProvider(context, delegateConfig);
    }

    @Override
    public AdView2.AdHolder loadAd(final Context context, AdSize2 size,
                                   Runnable onNoAdTimeout) {
        // delegate stays null if configure never ran or the registry returned null.
        if (delegate == null) {
            return null;
        }
        // The container size is read once and cached in the shared config, so every provider built
        // from it reuses the size. The values come from the layout XML and may be the MATCH_PARENT
        // or WRAP_CONTENT constants rather than pixels.
        if (config.size == null) {
            // This inflation is only for reading the size and is discarded.
            View dec = ((ViewGroup) LayoutInflater.from(context)
                    .inflate(config.layoutResId, null));
            ViewGroup decv = (ViewGroup) dec.findViewById(config.containerId);
            config.size = new AdSize2(decv.getLayoutParams().width, decv.getLayoutParams().height);
        }
        // The delegate is asked for the decoration's container size, not the size passed in.
        final AdView2.AdHolder holder = delegate.loadAd(context,
                config.size, onNoAdTimeout);
        if (holder == null) {
            return null;
        }
        // Each getView call inflates a fresh decoration and adds the delegate's view to it. If
        // that view already has a parent, addView throws.
        return new AdView2.AdHolder() {

            @Override
            public View getView() {
                View v = holder.getView();
                if (v != null) {
                    View dec = ((ViewGroup) LayoutInflater.from(context)
                            .inflate(config.layoutResId, null));
                    ViewGroup decv = (ViewGroup) dec.findViewById(config.containerId);
                    decv.addView(v);
                    return dec;
                }
                return null;
            }

            // These forward whatever view AdView2 holds, which is the decoration root, not the
            // inner ad view.
            @Override
            public void detachView(View v) {
                holder.detachView(v);
            }

            @Override
            public void resumeView(View v) {
                holder.resumeView(v);
            }

            @Override
            public void pauseView(View v) {
                holder.pauseView(v);
            }
        };
    }

    /**
     * Configuration for a decoration.
     */
    public static class DecorationConfig {
        // The layout to be used for the decoration.
        public int layoutResId;

        // The container to put the delegate view into within the layout.
        public int containerId;

        // The size of the delegate view.
        public AdSize2 size;

        /**
         * Use this to create the DecorationConfig.
         *
         * @param layoutResId The resource of the layout to use for the
         *                    decoration, for example R.layout.mydecoration.
         * @param containerId The id for the view in the layout given by the
         *                    above parameter, wrapping the decorated component. That id needs
         *                    to correspond to a component that supports addView.
         */
        public static DecorationConfig create(int layoutResId, int
                                                      containerId) {
            DecorationConfig result = new DecorationConfig();
            result.layoutResId = layoutResId;
            result.containerId = containerId;
            return result;
        }
    }
}
