// Stand-in for libGDX BaseDrawable: insets b left, c right, d top, e bottom; min size f x g; draws nothing.
package i.d.a.p.a.l;

public class c implements g_2 {
    public float b, c, d, e, f, g;

    @Override
    public void i(i.d.a.l.q.b batch, float x, float y, float width, float height) {
    }

    @Override
    public float l() { return b; }

    @Override
    public float a() { return f; }

    @Override
    public float b() { return g; }

    @Override
    public float e() { return c; }

    @Override
    public float f() { return e; }

    @Override
    public float j() { return d; }

    @Override
    public void d(float topHeight) { d = topHeight; }

    @Override
    public void g(float minWidth) { f = minWidth; }

    @Override
    public void h(float minHeight) { g = minHeight; }

    @Override
    public void k(float bottomHeight) { e = bottomHeight; }
}
