/*
 * Factory stored by DecorationProvider.registerDecoration. Each create call builds a new
 * DecorationProvider sharing one DecorationConfig, so they also share its cached size.
 */
package app.ads;

import android.content.Context;

public final class ViewProviderFactory implements ProviderRegistry.Factory {
    public final DecorationProvider.DecorationConfig config;


    @Override
    public final AdProvider create(Context context) {
        return new DecorationProvider(context, this.config);
    }

    public ViewProviderFactory(DecorationProvider.DecorationConfig config) {
        this.config = config;
    }
}
