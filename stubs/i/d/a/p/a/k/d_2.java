// Stand-in for libGDX scene2d.ui Image: shows a drawable; Y/Z get/set it; preferred size is its min size.
package i.d.a.p.a.k;

import i.d.a.q.c0;

public class d_2 extends app.ui.colors.v {
    i.d.a.p.a.l.g_2 drawable;
    public c0 scaling;
    public int align;

    public d_2() { this((i.d.a.p.a.l.g_2) null); }

    public d_2(i.d.a.l.k_2 texture) { this(new i.d.a.p.a.l.m_2(new i.d.a.l.q.n(texture))); }

    public d_2(i.d.a.l.q.n region) { this(new i.d.a.p.a.l.m_2(region)); }

    public d_2(i.d.a.p.a.l.g_2 drawable) { this(drawable, c0.stretch, 1); }

    public d_2(i.d.a.p.a.l.g_2 drawable, c0 scaling, int align) {
        this.drawable = drawable;
        this.scaling = scaling;
        this.align = align;
        O(f(), c());
    }

    public i.d.a.p.a.l.g_2 Y() { return drawable; }

    public void Z(i.d.a.p.a.l.g_2 newDrawable) {
        if (drawable == newDrawable) return;
        drawable = newDrawable;
        d();
    }

    public void a0(c0 scaling) {
        this.scaling = scaling;
        s = true;
    }

    /** Relayout: nothing to compute without rendering. */
    public void W() {
    }

    /** Relayout: nothing to compute without rendering. */
    public void X() {
    }

    @Override
    public float f() { return drawable == null ? 0 : drawable.a(); }

    @Override
    public float c() { return drawable == null ? 0 : drawable.b(); }

    @Override
    public void q(i.d.a.l.q.b batch, float parentAlpha) {
        if (drawable != null) drawable.i(batch, i_3, j_3, k, l_3);
    }
}
