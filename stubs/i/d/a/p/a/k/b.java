// Stand-in for libGDX scene2d.ui Cell: actor w, table B; sizes, pads, fill, expand, align and colspan for the table layout.
package i.d.a.p.a.k;

import app.ui.colors.u;

public class b implements Cloneable {
    public static final Float L = 1f;
    public static final Integer N = 1;
    public static final Integer O = 1;
    public static final Integer P = 2;

    /** min, preferred and max width (a, c, e) and height (b, d, f). */
    public u a, b, c, d, e, f;
    public u l, padTop, padBottom, padRight;
    public float space;
    public Float o, p;
    public Integer q, r, s;
    public int colspan = 1;
    public boolean endRow;
    public i.d.a.p.a.b w;
    public o B;

    /** A copy of these defaults for a new cell. */
    b copy() {
        try {
            return (b) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** pad on all sides. */
    public b h(float pad) {
        l = padTop = padBottom = padRight = u.g_2.b(pad);
        return this;
    }

    /** padBottom. */
    public b i(float pad) {
        padBottom = u.g_2.b(pad);
        return this;
    }

    /** padRight. */
    public b j(float pad) {
        padRight = u.g_2.b(pad);
        return this;
    }

    /** padTop. */
    public b k(float pad) {
        padTop = u.g_2.b(pad);
        return this;
    }

    /** space around the cell. */
    public b m(float space) {
        this.space = space;
        return this;
    }

    /** width: min, preferred and max. */
    public b n(float width) {
        a = c = e = u.g_2.b(width);
        return this;
    }

    /** colspan. */
    public b b(int colspan) {
        this.colspan = colspan;
        return this;
    }

    /** expandX. */
    public b a() {
        r = N;
        return this;
    }

    /** fill. */
    public b d() {
        o = p = L;
        return this;
    }

    /** expand. */
    public b e() {
        r = s = N;
        return this;
    }

    /** expandY. */
    public b f() {
        s = N;
        return this;
    }

    static float value(u value) { return value == null ? 0 : value.get(null); }

    float padLeft() { return value(l) + space / 2; }

    float padRight() { return value(padRight) + space / 2; }

    float padTop() { return value(padTop) + space / 2; }

    float padBottom() { return value(padBottom) + space / 2; }

    float prefWidth() {
        if (c != null) return c.get(w);
        float width = w == null ? 0 : w instanceof Layout ? ((Layout) w).f() : w.k;
        if (a != null) width = Math.max(width, a.get(w));
        return e == null ? width : Math.min(width, e.get(w));
    }

    float prefHeight() {
        if (d != null) return d.get(w);
        float height = w == null ? 0 : w instanceof Layout ? ((Layout) w).c() : w.l_3;
        if (b != null) height = Math.max(height, b.get(w));
        return f == null ? height : Math.min(height, f.get(w));
    }
}
