// Stand-in for libGDX scene2d.ui Widget: s = needs layout, t = fill parent; laid out when validated.
package app.ui.colors;

import i.d.a.p.a.k.Layout;

public class v extends i.d.a.p.a.b implements Layout {
    public boolean s = true;
    public boolean t;

    @Override
    public float f() { return 0; }

    @Override
    public float c() { return 0; }

    /** validate: fills the parent when asked, then lays out if needed. */
    @Override
    public void g() {
        if (t) Layout.fillParent(this);
        if (!s) return;
        s = false;
        layout();
    }

    /** invalidateHierarchy. */
    @Override
    public void d() {
        s = true;
        if (b_3 instanceof Layout) ((Layout) b_3).d();
    }

    public void layout() {
    }

    @Override
    public void U() { s = true; }

    @Override
    public void j(float delta) {
        g();
        super.j(delta);
    }
}
