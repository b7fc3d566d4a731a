/*
 * Base Android application for the pipes game. The static block loads libGDX natives when the
 * class is initialised, before any onCreate. onCreate then sets up feedback, schedules
 * re-engagement notifications and registers the native ad provider. Subclasses supply a Host that
 * picks tile colours.
 */
package app.puzzle;

import app.ads.ProviderRegistry;
import app.feedback.FeedbackSetup;
import app.interstitial.GameNativeAdProvider;
import com.zalnonex.libpipes.PipesReengagements;

public abstract class PipesBaseApplication extends e.n.f_2 {
    static {
        com.badlogic.gdx.utils.GdxNativesLoader.load();
    }

    public abstract Host createHost();

    @Override
    public void onCreate() {
        super.onCreate();
        FeedbackSetup.init(this);
        PipesReengagements.scheduleGaldefenNotifications(this);
        ProviderRegistry.factories.put("native", GameNativeAdProvider::new);
    }

    public interface Host {
        com.badlogic.gdx.graphics.Color getColor(java.util.Collection<com.badlogic.gdx.graphics.Color> colors, Tile.TileKind kind);
    }
}
