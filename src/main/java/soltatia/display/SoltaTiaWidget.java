/*
 * Picks one promoted app that is not yet installed, builds a PendingAction for it with an icon URL
 * and a PromoLauncher, and sizes itself to 140 by 140. The icon texture comes from the shared
 * TextureCache when present; otherwise an AssetLoader downloads it and a TextureCallback caches it
 * and passes it on. In both cases SoltaTiaAnimator gets the texture, sets the drawable, starts the
 * animations and only then attaches the tap listener. The PromotionManager singleton and its
 * config are shared by every widget.
 */
package soltatia.display;

import android.app.Activity;

import soltatia.share.TextureCache;
import soltatia.share.TextureCallback;
import app.interstitial.PromoLauncher;
import app.interstitial.PromotionManager;

import common.AppConfig;
import common.AssetLoader;
import common.Callback;
import common.StoreLauncher;
import common.UrlResolver;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** {@link Image} showing an app icon ad. */
public class SoltaTiaWidget extends Image {

    /**
     * Shows at most one promo. With the "amzn" store, no entries, or every promoted app installed,
     * it sets visible to false and returns without loading any texture.
     */
    public SoltaTiaWidget(final Activity activity, final TextureCache cache) {
        super((Drawable) null);

        if ("amzn".equals(AppConfig.get().store)) {
            visible = false;
            return;
        }

        final PromotionManager manager;
        // The null check and the assignment run under one class lock, so constructors running at
        // the same time end up sharing a single manager.
        synchronized (PromotionManager.class) {
            if (PromotionManager.instance == null) {
                PromotionManager.instance = new PromotionManager();
            }
            manager = PromotionManager.instance;
        }
        final String campaign = AppConfig.get().campaign;
        final PromotionManager.PromotionConfig promos = manager.config;
        final List<PromotionManager.PendingAction> byStore;
        if (!promos.promos.isEmpty()) {
            // Pick the first promo whose app is not installed, shuffled if the order is random.
            final List<PromotionManager.PendingAction> selected =
                    new ArrayList<>(Math.min(1, promos.promos.size()));
            // Only the index list is shuffled, so the promo list in the shared config keeps its
            // order for other readers.
            final List<Integer> indices = new ArrayList<>(promos.promos.size());
            for (int index = 0; index < promos.promos.size(); index++) {
                indices.add(Integer.valueOf(index));
            }
            if (promos.order == PromotionManager.Order.RANDOM) {
                Collections.shuffle(indices);
            }
            for (Integer index : indices) {
                final PromotionManager.Promo promo = promos.promos.get(index);
                if (!StoreLauncher.isAppInstalled(promo.pkg)) {
                    final PromotionManager.PendingAction action = new PromotionManager.PendingAction();
                    String iconName = promo.pkg;
                    action.name = iconName;
                    String imageUrl = promo.imageUrl;
                    // Without an explicit imageUrl, the URL is built from the package name, or
                    // from UrlResolver's result when not null. For example, "com.example.game"
                    // gives ".../soltatia/com.example.game.png".
                    if (imageUrl == null) {
                        final String resolved = UrlResolver.resolve(iconName);
                        if (resolved != null) {
                            iconName = resolved;
                        }
                        imageUrl = "https://www.apps.example/soltatia/" + iconName + ".png";
                    }
                    action.url = imageUrl;
                    // The PromoLauncher becomes the tap action that SoltaTiaTapListener later runs
                    // on the UI thread.
                    action.onDone = new PromoLauncher(promos, activity, promo, action, "soltatia", campaign, null);
                    selected.add(action);
                }
                // This check comes after the install test, so installed apps are skipped and the
                // loop stops at the first promo selected; if all are installed, selected stays
                // empty and the widget is hidden below.
                if (selected.size() >= 1) {
                    break;
                }
            }
            byStore = selected;
        } else {
            byStore = Collections.emptyList();
        }
        final PromotionManager.PendingAction ad;
        if (byStore.size() > 0) {
            ad = byStore.get(0);
        } else {
            ad = null;
        }
        if (ad == null) {
            this.visible = false;
            return;
        }
        // The size is fixed before any texture arrives, so the drawable set later by the animator
        // is shown within these bounds.
        this.setSize(140, 140);
        final String url = ad.url;

        final SoltaTiaAnimator animator = new SoltaTiaAnimator(this, activity, ad);
        Texture texture = null;
        // Reading under the cache's monitor matches the put in TextureLoadTask and the
        // synchronized TextureCache.dispose.
        synchronized (cache) {
            texture = cache.textures.get(url);
        }
        // A cached texture is applied at once on this thread; otherwise the animator runs later,
        // after the download result is posted to the application thread and turned into a texture.
        if (texture != null) {
            animator.accept(texture);
        } else {
            final AssetLoader loader = new AssetLoader();
            final Callback callback = new TextureCallback(cache, url, animator);
            loader.load(url, callback);
        }
    }
}
