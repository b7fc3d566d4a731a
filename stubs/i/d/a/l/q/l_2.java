// Stand-in for libGDX SpriteBatch: no GL; keeps drawing state e, transform f and projection g, counts draws.
package i.d.a.l.q;

import com.badlogic.gdx.math.Matrix4;

public class l_2 implements b, i.d.a.q.f_2 {
    public boolean e;
    public final Matrix4 f = new Matrix4();
    public final Matrix4 g = new Matrix4();
    public int draws;

    public void j() { e = true; }

    public void s() { e = false; }

    public void t() {
    }

    public void x() {
    }

    public void r(n region, float x, float y, float width, float height) { draws++; }

    @Override
    public void a() {
    }
}
