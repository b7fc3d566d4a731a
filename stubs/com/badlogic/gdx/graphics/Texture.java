// Stand-in for libGDX Texture: no GL upload; knows the real pixel size of its image.
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Load failures surface as IllegalArgumentException here rather than libGDX's GdxRuntimeException,
 * and dispose releases nothing.
 */
public class Texture implements com.badlogic.gdx.utils.Disposable {
    public enum TextureFilter {
        Nearest, Linear
    }

    final int width;
    final int height;
    public TextureFilter minFilter = TextureFilter.Nearest;
    public TextureFilter magFilter = TextureFilter.Nearest;

    public Texture(com.badlogic.gdx.graphics.glutils.PixmapTextureData data) {
        width = data.pixmap.pixmap.width;
        height = data.pixmap.pixmap.height;
    }

    /** Reads the size from the file's image header. */
    public Texture(com.badlogic.gdx.files.FileHandle file) {
        int[] size;
        try (InputStream in = file.read()) {
            size = Pixmap.size(in, file.toString());
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load file: " + file, e);
        }
        width = size[0];
        height = size[1];
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    @Override
    public void dispose() {
    }
}
