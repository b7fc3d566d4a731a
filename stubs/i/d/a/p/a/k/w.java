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
        if (A && b_3 != null) {
            if (a_4 != null && b_3 == a_4.d) O(a_4.getWidth(), a_4.getHeight());
            else O(b_3.k, b_3.l_3);
        }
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
