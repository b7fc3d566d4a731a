// Stand-in for libGDX Texture: no GL upload; knows the real pixel size of its image.
package i.d.a.l;

import java.io.IOException;
import java.io.InputStream;

public class k_2 implements i.d.a.q.f_2 {
    public enum a {
        Nearest, Linear
    }

    final int width;
    final int height;
    public a minFilter = a.Nearest;
    public a magFilter = a.Nearest;

    public k_2(i.d.a.l.s.o data) {
        width = data.pixmap.a_4.b;
        height = data.pixmap.a_4.c;
    }

    /** Reads the size from the file's image header. */
    public k_2(i.d.a.k.a file) {
        int[] size;
        try (InputStream in = file.read()) {
            size = i_2.size(in, file.toString());
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load file: " + file, e);
        }
        width = size[0];
        height = size[1];
    }

    public int v() { return width; }

    public int u() { return height; }

    public void p(a minFilter, a magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    @Override
    public void a() {
    }
}
