// Stand-in for libGDX Gdx2DPixmap (real-named): native handle a_4, width b, height c; clear is a no-op.
package com.badlogic.gdx.graphics.g2d;

public class Gdx2DPixmap {
    public long a_4;
    public int b;
    public int c;

    public Gdx2DPixmap(int width, int height) {
        b = width;
        c = height;
    }

    public static void clear(long handle, int color) {
    }
}
