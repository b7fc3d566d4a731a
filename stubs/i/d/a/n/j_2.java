// Stand-in for libGDX Rectangle: x a_4, y b, width c, height d.
package i.d.a.n;

public class j_2 {
    public float a_4, b, c, d;

    public j_2() {
    }

    public j_2(j_2 rect) {
        a_4 = rect.a_4;
        b = rect.b;
        c = rect.c;
        d = rect.d;
    }
}
