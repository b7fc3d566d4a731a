// Stand-in for libGDX FrameBuffer: no GL; holds one texture of its size in a_4.
package i.d.a.l.s;

import i.d.a.l.i_2;
import i.d.a.l.k_2;

public class c implements i.d.a.q.f_2 {
    public final i.d.a.q.a<k_2> a_4 = new i.d.a.q.a<>();

    public c(i_2.a format, int width, int height, boolean hasDepth) {
        a_4.a(new k_2(new o(new i_2(width, height, format), format, false, true)));
    }

    public void p() {
    }

    public void t() {
    }

    @Override
    public void a() {
    }
}
