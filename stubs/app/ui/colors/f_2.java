// Stand-in for libGDX scene2d.ui ImageTextButton: image v0 and label w0; the image follows the checked state.
package app.ui.colors;

import i.d.a.p.a.k.d_2;
import i.d.a.p.a.k.g_2;

public class f_2 extends i.d.a.p.a.k.a {
    public final d_2 v0;
    public final g_2 w0;
    final a images;

    public f_2(String text, a style) {
        super(style);
        images = style;
        g_2.a labelStyle = new g_2.a();
        labelStyle.a = style.font;
        labelStyle.b = style.fontColor;
        v0 = new d_2();
        w0 = new g_2(text, labelStyle);
        n0(v0);
        n0(w0);
        updateImage();
        O(f(), c());
    }

    @Override
    public void E0(boolean checked, boolean fireEvent) {
        super.E0(checked, fireEvent);
        updateImage();
    }

    void updateImage() { v0.Z(q0 && images.w != null ? images.w : images.v); }

    /** ImageTextButtonStyle: v image up, w image checked. */
    public static class a extends i.d.a.p.a.k.p.TextButtonStyle {
        public i.d.a.p.a.l.g_2 v, w;

        public a(i.d.a.p.a.k.p.TextButtonStyle style) {
            a = style.a;
            b = style.b;
            e = style.e;
            h = style.h;
            font = style.font;
            fontColor = style.fontColor;
        }
    }
}
