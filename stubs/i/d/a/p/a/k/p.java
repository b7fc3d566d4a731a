// Stand-in for libGDX scene2d.ui TextButton: a Button holding the Label v0.
package i.d.a.p.a.k;

public class p extends a {
    public final g_2 v0;

    public p(String text, TextButtonStyle style) {
        super(style);
        g_2.a labelStyle = new g_2.a();
        labelStyle.a = style.font;
        labelStyle.b = style.fontColor;
        v0 = new g_2(text, labelStyle);
        v0.Z(1);
        n0(v0).e().d();
        O(f(), c());
    }

    public static class TextButtonStyle extends a.c {
        public i.d.a.l.q.BitmapFont font;
        public i.d.a.l.a fontColor;
    }
}
