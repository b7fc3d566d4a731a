// Stand-in for libGDX NinePatch: insets left k, right l, top o, bottom p over a texture.
package i.d.a.l.q;

public class f_2 {
    public final i.d.a.l.k_2 texture;
    public float k, l, o, p;

    public f_2(i.d.a.l.k_2 texture, int left, int right, int top, int bottom) {
        this.texture = texture;
        k = left;
        l = right;
        o = top;
        p = bottom;
    }
}
