// Stand-in for libGDX PixmapTextureData: a texture's data taken from a pixmap.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;

public class PixmapTextureData {
    public final Pixmap pixmap;

    public PixmapTextureData(Pixmap pixmap, Pixmap.Format format, boolean mipMaps, boolean disposePixmap) {
        this(pixmap, format, mipMaps, disposePixmap, false);
    }

    public PixmapTextureData(Pixmap pixmap, Pixmap.Format format, boolean mipMaps, boolean disposePixmap, boolean managed) {
        this.pixmap = pixmap;
    }
}
