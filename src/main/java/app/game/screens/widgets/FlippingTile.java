package app.game.screens.widgets;

import i.d.a.l.k_2;
import i.d.a.p.a.k.o;
import app.ui.colors.v;
import i.d.a.p.a.l.g_2;
import i.d.a.p.a.l.l_2;
import i.d.a.q.c0;

/**
 * Tile holding two drawables of one texture. Exactly one of them is rotated, and layout picks
 * which one to show.
 */
public class FlippingTile extends o {

    public g_2 forwardAnim;
    public g_2 reverseAnim;

    public i.d.a.p.a.k.d_2 image;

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

        forwardAnim = new l_2(regionForw);
        reverseAnim = new l_2(regionBwrd);

        image = new i.d.a.p.a.k.d_2(forwardAnim);
        image.a0(c0.fill);
        v widget = image;
        widget.t = true;
        W(widget);

        A = true;
    }

    @Override
    public void U() {
        // The choice is made after l0(), so it uses the values that l0() leaves in k and l_3.
        l0();

        if (k > l_3) {
            image.Z(reverseAnim);
        } else {
            image.Z(forwardAnim);
        }

        image.s = true;
    }
}
