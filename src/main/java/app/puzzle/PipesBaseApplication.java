package app.puzzle;

import app.ads.ProviderRegistry;
import app.feedback.FeedbackSetup;
import app.interstitial.GameNativeAdProvider;
import com.zalnonex.libpipes.PipesReengagements;

public abstract class PipesBaseApplication extends e.n.f_2 {
    static {
        i.d.a.q.h_2.a();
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
        i.d.a.l.a getColor(java.util.Collection<i.d.a.l.a> colors, Tile.TileKind kind);
    }
}
