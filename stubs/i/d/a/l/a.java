// Stand-in for libGDX Color: r a_4, g b, b c, alpha d; equal by value.
package i.d.a.l;

public class a {
    public static final a e = new a(1, 1, 1, 1);
    public static final a i_3 = new a(0, 0, 0, 1);
    public static final a k = new a(0, 0, 0, 0);

    public float a_4, b, c, d;

    /** From RGBA8888 bits, red in the top byte. */
    public a(int rgba8888) {
        a_4 = ((rgba8888 >>> 24) & 0xff) / 255f;
        b = ((rgba8888 >>> 16) & 0xff) / 255f;
        c = ((rgba8888 >>> 8) & 0xff) / 255f;
        d = (rgba8888 & 0xff) / 255f;
    }

    public a(float r, float g, float b, float alpha) {
        a_4 = r;
        this.b = g;
        c = b;
        d = alpha;
        a();
    }

    public a(a color) { e(color); }

    public a e(a color) {
        a_4 = color.a_4;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }

    /** Clamps every component to 0..1. */
    public a a() {
        a_4 = Math.max(0, Math.min(1, a_4));
        b = Math.max(0, Math.min(1, b));
        c = Math.max(0, Math.min(1, c));
        d = Math.max(0, Math.min(1, d));
        return this;
    }

    /** RGBA8888 bits. */
    public int g() {
        return ((int) (255 * a_4) << 24) | ((int) (255 * b) << 16) | ((int) (255 * c) << 8) | (int) (255 * d);
    }

    @Override
    public boolean equals(Object o) { return o instanceof a && ((a) o).g() == g(); }

    @Override
    public int hashCode() { return g(); }

    @Override
    public String toString() { return String.format("%08x", g()); }
}
