// Stand-in for libGDX scene2d.ui WidgetGroup: A = fill parent; f/c preferred size, g validate, l0 invalidate.
package i.d.a.p.a.k;

public class w extends i.d.a.p.a.e_2 implements Layout {
    public boolean A;
    boolean needsLayout = true;

    @Override
    public float f() { return 0; }

    @Override
    public float c() { return 0; }

    @Override
    public void g() {
        if (A) Layout.fillParent(this);
        if (!needsLayout) return;
        needsLayout = false;
        layout();
    }

    public void l0() { needsLayout = true; }

    @Override
    public void d() {
        l0();
        if (b_3 instanceof Layout) ((Layout) b_3).d();
    }

    public void layout() {
    }

    @Override
    public void U() { l0(); }

    @Override
    protected void childrenChanged() { d(); }

    @Override
    public void j(float delta) {
        g();
        super.j(delta);
    }
}
