// Stand-in for libGDX scene2d.ui Label: text with a style; preferred size from the font's fixed metrics.
package i.d.a.p.a.k;

public class g_2 extends app.ui.colors.v {
    public final a style;
    final StringBuilder text = new StringBuilder();
    public int labelAlign = 8;
    public boolean C;

    public g_2(CharSequence text, a style) {
        if (style.a == null) throw new IllegalArgumentException("Missing LabelStyle font.");
        this.style = style;
        if (text != null) this.text.append(text);
        O(f(), c());
    }

    public CharSequence getText() { return text; }

    /** setText. */
    public void b0(CharSequence newText) {
        if (newText == null) newText = "";
        if (text.toString().contentEquals(newText)) return;
        text.setLength(0);
        text.append(newText);
        d();
    }

    /** setAlignment. */
    public void Z(int alignment) {
        labelAlign = alignment;
        s = true;
    }

    @Override
    public float f() {
        int longest = 0;
        for (String line : text.toString().split("\n", -1)) longest = Math.max(longest, line.length());
        float width = longest * style.a.charWidth;
        return style.c == null ? width : width + style.c.l() + style.c.e();
    }

    @Override
    public float c() {
        float height = text.toString().split("\n", -1).length * style.a.lineHeight;
        return style.c == null ? height : height + style.c.j() + style.c.f();
    }

    /** LabelStyle: a font, b font colour, c background. */
    public static class a {
        public i.d.a.l.q.BitmapFont a;
        public i.d.a.l.a b;
        public i.d.a.p.a.l.g_2 c;
    }
}
