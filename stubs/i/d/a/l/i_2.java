// Stand-in for libGDX Pixmap: a Java pixel buffer; image bytes are decoded for their size only.
package i.d.a.l;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class i_2 implements i.d.a.q.f_2 {
    public enum a {
        RGB888, RGBA8888
    }

    public final Gdx2DPixmap a_4;
    public int b;
    public final a format;
    final ByteBuffer pixels;

    public i_2(int width, int height, a format) {
        this.format = format;
        a_4 = new Gdx2DPixmap(width, height);
        pixels = ByteBuffer.allocate(width * height * (format == a.RGB888 ? 3 : 4));
    }

    public i_2(byte[] data, int offset, int length) {
        this(size(new ByteArrayInputStream(data, offset, length), "image data"), a.RGBA8888);
    }

    private i_2(int[] size, a format) { this(size[0], size[1], format); }

    public ByteBuffer s() { return pixels; }

    @Override
    public void a() {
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
