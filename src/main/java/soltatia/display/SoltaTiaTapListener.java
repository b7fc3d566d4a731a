package soltatia.display;

import android.app.Activity;

import app.interstitial.PromotionManager;

import i.d.a.p.a.f_2;
import i.d.a.p.a.l.e_2;

/** {@link e_2} implementation for icon ad. */
public class SoltaTiaTapListener extends e_2 {

    public final Activity activity;
    public final PromotionManager.PendingAction ad;

    public SoltaTiaTapListener(final SoltaTiaWidget widget, final Activity activity, final PromotionManager.PendingAction ad) {
        this.activity = activity;
        this.ad = ad;
    }

    /**
     * Any tap, wherever it lands, posts the ad's onDone to the UI thread.
     */
    @Override
    public void j(f_2 event, float x, float y) {
        activity.runOnUiThread(this.ad.onDone);
    }
}
