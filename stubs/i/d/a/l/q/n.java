// Stand-in for libGDX TextureRegion: texture a, u b, v c, u2 d, v2 e, size f x g.
package i.d.a.l.q;

public class n {
    public i.d.a.l.k_2 a;
    public float b, c, d, e;
    public int f, g;

    public n(i.d.a.l.k_2 texture) { this(texture, 0, 0, texture.v(), texture.u()); }

    public n(i.d.a.l.k_2 texture, int x, int y, int width, int height) {
        a = texture;
        float w = texture.v(), h = texture.u();
        b = x / w;
        c = y / h;
        d = (x + width) / w;
        e = (y + height) / h;
        f = Math.abs(width);
        g = Math.abs(height);
    }

    /** Flips the texture coordinates. */
    public void a(boolean x, boolean y) {
        if (x) {
            float t = b;
            b = d;
            d = t;
        }
        if (y) {
            float t = c;
            c = e;
            e = t;
        }
    }
}
