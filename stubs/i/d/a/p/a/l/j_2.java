// Stand-in for libGDX NinePatchDrawable: insets from the patch, min size of its texture.
package i.d.a.p.a.l;

public class j_2 extends c {
    public final i.d.a.l.q.f_2 patch;

    public j_2(i.d.a.l.q.f_2 patch) {
        this.patch = patch;
        b = patch.k;
        c = patch.l;
        d = patch.o;
        e = patch.p;
        f = patch.texture.v();
        g = patch.texture.u();
    }
}
