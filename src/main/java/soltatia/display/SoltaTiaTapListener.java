/*
 * Handles taps on the promo icon by running the ad's onDone action through runOnUiThread, since
 * scene2d click events arrive on the libGDX render thread rather than the Android UI thread.
 */
package soltatia.display;

import android.app.Activity;

import app.interstitial.PromotionManager;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** {@link ClickListener} implementation for icon ad. */
public class SoltaTiaTapListener extends ClickListener {

    public final Activity activity;
    public final PromotionManager.PendingAction ad;

    public SoltaTiaTapListener(final SoltaTiaWidget widget, final Activity activity, final PromotionManager.PendingAction ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        activity.runOnUiThread(this.ad.onDone);
    }
}
