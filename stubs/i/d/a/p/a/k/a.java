// Stand-in for libGDX scene2d.ui Button: q0 checked, r0 disabled, u0 programmatic change events; a click toggles q0 and fires a ChangeEvent.
package i.d.a.p.a.k;

public class a extends o {
    public boolean q0, r0, u0 = true;
    public final c style;

    public a(c style) {
        this.style = style;
        A0(style.a);
        l(new i.d.a.p.a.l.e_2() {
            @Override
            public void j(i.d.a.p.a.f_2 event, float x, float y) {
                if (r0) return;
                E0(!q0, true);
            }
        });
        O(f(), c());
    }

    /** setChecked, firing a ChangeEvent when asked. */
    public void E0(boolean checked, boolean fireEvent) {
        if (q0 == checked) return;
        q0 = checked;
        if (fireEvent) fire(new i.d.a.p.a.l.d_2.a());
    }

    /** ButtonStyle: a up, b down, e checked, h disabled. */
    public static class c {
        public i.d.a.p.a.l.g_2 a, b, e, h;

        public c() {
        }

        public c(i.d.a.p.a.l.g_2 up, i.d.a.p.a.l.g_2 down, i.d.a.p.a.l.g_2 checked) {
            a = up;
            b = down;
            e = checked;
        }
    }
}
