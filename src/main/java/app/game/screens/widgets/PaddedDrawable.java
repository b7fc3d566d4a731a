package app.game.screens.widgets;

import i.d.a.l.k_2;
import i.d.a.l.q.b;
import i.d.a.l.q.f_2;
import i.d.a.p.a.l.g_2;
import i.d.a.p.a.l.j_2;
import i.d.a.p.a.l.l_2;

/**
 * Draws the tile sprite at the given bounds, then the holder texture inset by the region's
 * paddings. All size, origin, rotation and scale calls go to the sprite.
 */
public class PaddedDrawable implements g_2 {

    public j_2 sprite;

    public f_2 region;

    public g_2 background;

    public PaddedDrawable(k_2 holderTexture,
                          k_2 tileTexture,
                          int pad,
                          int patch,
                          int clip,
                          int slice) {

        i.d.a.l.q.k_2 backgroundRegion
                = new i.d.a.l.q.k_2(holderTexture);

        background = new l_2(backgroundRegion);

        // The four ints are passed to the region in the same order they are received.
        region = new f_2(tileTexture, pad, patch, clip, slice);
        sprite = new j_2(region);
    }

    @Override
    public float l() {
        return sprite.b;
    }

    @Override
    public float a() {
        return sprite.f;
    }

    @Override
    public float b() {
        return sprite.g;
    }

    @Override
    public float e() {
        return sprite.c;
    }

    @Override
    public float f() {
        return sprite.e;
    }

    @Override
    public float j() {
        return sprite.d;
    }

    @Override
    public void d(float rotation) {
        sprite.d = rotation;
    }

    @Override
    public void g(float originX) {
        sprite.f = originX;
    }

    @Override
    public void h(float originY) {
        sprite.g = originY;
    }

    @Override
    public void i(b batch, float x, float y, float width, float height) {
        // The sprite is drawn first, so the background lands on top of it.
        sprite.i(batch, x, y, width, height);

        // paddings
        float left = region.k;
        float top = region.p;
        // The inset uses region.k and region.l across and region.p and region.o down. For example,
        // width 100 with k 10 and l 12 draws 78 wide, starting at x + 10.
        float sizeW = (width - (left + region.l));
        float sizeH = (height - (region.o + top));
        background.i(batch, x + left, y + top, sizeW, sizeH);
    }

    @Override
    public void k(float scaleX) {
        sprite.e = scaleX;
    }
}
