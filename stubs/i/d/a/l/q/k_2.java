// Stand-in for libGDX Sprite: a region with its own size l x m and colour.
package i.d.a.l.q;

public class k_2 extends n {
    public float l, m;
    public boolean rotated;
    public final i.d.a.l.a color = new i.d.a.l.a(1, 1, 1, 1);

    public k_2(i.d.a.l.k_2 texture) {
        super(texture);
        l = f;
        m = g;
    }

    /** rotate90: turns the texture coordinates only, the size stays. */
    public void i(boolean clockwise) { rotated = !rotated; }

    public void o(float width, float height) {
        l = width;
        m = height;
    }

    public void m(i.d.a.l.a tint) { color.e(tint); }
}
