package soltatia.display;

import android.app.Activity;

import app.interstitial.PromotionManager;

import common.Asserts;
import common.Callback;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * {@link Callback} implementation that attaches {@link TextureRegionDrawable}
 * to an {@link SoltaTiaWidget} when associated {@link Texture} is loaded.
 */
public final class SoltaTiaAnimator implements Callback {

    public final SoltaTiaWidget widget;
    public final Activity activity;
    public final PromotionManager.PendingAction ad;

    /**
     * Expects the loaded Texture; any other object throws ClassCastException. The tap listener is
     * attached only after the texture and actions, so a tap never arrives before the icon is set
     * up.
     */
    @Override
    public void accept(final Object object) {
        final Texture texture = (Texture) object;
        widget.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
        widget.setOrigin(1);
        widget.setColor(1,1,1,0);;
        widget.addAction(Asserts.fadeIn(0.5f));
        // Each cycle waits 3 seconds, then runs two scale steps of 0.3 and 0.8 seconds, repeating
        // forever.
        widget.addAction(Asserts.forever(Asserts.sequence(
                Asserts.delay(3),
                Asserts.scaleTo(.9f, 1.1f, 0.3f, Interpolation.linear),
                Asserts.scaleTo(1, 1, 0.8f, new Interpolation.ElasticOut(2, 3, 8, 1.2f)))));
        widget.addListener(new SoltaTiaTapListener(widget, activity, ad));
    }

    public SoltaTiaAnimator(final SoltaTiaWidget widget, final Activity activity, final PromotionManager.PendingAction ad) {
        this.widget = widget;
        this.activity = activity;
        this.ad = ad;
    }
}
