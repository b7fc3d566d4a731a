// Stand-in for libGDX Pixmap: a Java pixel buffer; image bytes are decoded for their size only.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * A pixmap made from image bytes is always RGBA8888 with an all-zero buffer here, where libGDX
 * keeps the decoded pixels and their format; dispose, which frees native memory in libGDX, does
 * nothing.
 */
public class Pixmap implements com.badlogic.gdx.utils.Disposable {
    public enum Format {
        RGB888, RGBA8888
    }

    public final Gdx2DPixmap pixmap;
    public int color;
    public final Format format;
    final ByteBuffer pixels;

    public Pixmap(int width, int height, Format format) {
        this.format = format;
        pixmap = new Gdx2DPixmap(width, height);
        pixels = ByteBuffer.allocate(width * height * (format == Format.RGB888 ? 3 : 4));
    }

    public Pixmap(byte[] data, int offset, int length) {
        this(size(new ByteArrayInputStream(data, offset, length), "image data"), Format.RGBA8888);
    }

    private Pixmap(int[] size, Format format) { this(size[0], size[1], format); }

    public ByteBuffer getPixels() { return pixels; }

    @Override
    public void dispose() {
    }

    /** Width and height from an image's header; fails naming the source when it is no image. */
    public static int[] size(InputStream in, String name) {
        try (ImageInputStream stream = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = stream == null ? null : ImageIO.getImageReaders(stream);
            if (readers == null || !readers.hasNext()) throw new IllegalArgumentException("Couldn't load image: " + name);
            ImageReader reader = readers.next();
            reader.setInput(stream);
            return new int[] {reader.getWidth(0), reader.getHeight(0)};
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load image: " + name, e);
        }
    }
}
