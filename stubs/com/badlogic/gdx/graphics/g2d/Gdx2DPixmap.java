// Stand-in for libGDX Gdx2DPixmap (real-named): native handle, width, height; clear is a no-op.
package com.badlogic.gdx.graphics.g2d;

public class Gdx2DPixmap {
    public long basePtr;
    public int width;
    public int height;

    public Gdx2DPixmap(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void clear(long handle, int color) {
    }
}
