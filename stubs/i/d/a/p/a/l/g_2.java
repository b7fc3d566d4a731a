// Stand-in for libGDX scene2d Drawable: i draw; l left, e right, j top, f bottom, a/b min size; d, k, g, h set top, bottom, min width, min height.
package i.d.a.p.a.l;

public interface g_2 {
    void i(i.d.a.l.q.b batch, float x, float y, float width, float height);

    float l();

    float a();

    float b();

    float e();

    float f();

    float j();

    void d(float topHeight);

    void g(float minWidth);

    void h(float minHeight);

    void k(float bottomHeight);
}
