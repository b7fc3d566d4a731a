package app.game.screens.widgets;

import i.d.a.l.k_2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import i.d.a.q.c0;

/**
 * Tile holding two drawables of one texture. Exactly one of them is rotated, and layout picks
 * which one to show.
 */
public class FlippingTile extends Table {

    public Drawable forwardAnim;
    public Drawable reverseAnim;

    public com.badlogic.gdx.scenes.scene2d.ui.Image image;

    public FlippingTile(k_2 texture) {
        i.d.a.l.q.k_2 regionForw = new i.d.a.l.q.k_2(texture);
        i.d.a.l.q.k_2 regionBwrd = new i.d.a.l.q.k_2(texture);

        // turn one of the two sprites and swap its dimensions
        float forwWidth = regionForw.l;
        float forwHeight = regionForw.m;
        // The forward region is rotated when the texture is wider than tall, otherwise the
        // backward one is. A 200x100 texture gives forward 100x200 and backward 200x100.
        if (forwWidth > forwHeight) {
            regionForw.i(true);
            regionForw.o(forwHeight, forwWidth);
        } else {
            float bwrdWidth = regionBwrd.l;
            float bwrdHeight = regionBwrd.m;
            regionBwrd.i(true);
            regionBwrd.o(bwrdHeight, bwrdWidth);
        }

        forwardAnim = new SpriteDrawable(regionForw);
        reverseAnim = new SpriteDrawable(regionBwrd);

        image = new com.badlogic.gdx.scenes.scene2d.ui.Image(forwardAnim);
        image.setScaling(c0.fill);
        Widget widget = image;
        widget.fillParent = true;
        addActor(widget);

        fillParent = true;
    }

    @Override
    public void sizeChanged() {
        // The choice is made after l0(), so it uses the values that l0() leaves in k and l_3.
        invalidate();

        if (width > height) {
            image.setDrawable(reverseAnim);
        } else {
            image.setDrawable(forwardAnim);
        }

        image.needsLayout = true;
    }
}
