// Stand-in for libGDX PixmapTextureData: a texture's data taken from a pixmap.
package i.d.a.l.s;

import i.d.a.l.i_2;

public class o {
    public final i_2 pixmap;

    public o(i_2 pixmap, i_2.a format, boolean mipMaps, boolean disposePixmap) {
        this(pixmap, format, mipMaps, disposePixmap, false);
    }

    public o(i_2 pixmap, i_2.a format, boolean mipMaps, boolean disposePixmap, boolean managed) {
        this.pixmap = pixmap;
    }
}
