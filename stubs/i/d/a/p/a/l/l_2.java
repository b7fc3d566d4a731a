// Stand-in for libGDX SpriteDrawable: sprite h, min size of the sprite.
package i.d.a.p.a.l;

public class l_2 extends c {
    public final i.d.a.l.q.k_2 h;

    public l_2(i.d.a.l.q.k_2 sprite) {
        h = sprite;
        f = sprite.l;
        g = sprite.m;
    }
}
