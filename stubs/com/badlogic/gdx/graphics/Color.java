// Stand-in for libGDX Color: equal by value.
package com.badlogic.gdx.graphics;

/**
 * toIntBits packs red into the top byte here, where libGDX packs alpha there (ABGR order), and
 * hashCode is just those bits rather than libGDX's hash of the float components.
 */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color CLEAR = new Color(0, 0, 0, 0);

    public float r, g, b, a;

    /** From RGBA8888 bits, red in the top byte. */
    public Color(int rgba8888) {
        r = ((rgba8888 >>> 24) & 0xff) / 255f;
        g = ((rgba8888 >>> 16) & 0xff) / 255f;
        b = ((rgba8888 >>> 8) & 0xff) / 255f;
        a = (rgba8888 & 0xff) / 255f;
    }

    public Color(float r, float g, float b, float alpha) {
        this.r = r;
        this.g = g;
        this.b = b;
        a = alpha;
        clamp();
    }

    public Color(Color color) { set(color); }

    public Color set(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
        return this;
    }

    /** Clamps every component to 0..1. */
    public Color clamp() {
        r = Math.max(0, Math.min(1, r));
        g = Math.max(0, Math.min(1, g));
        b = Math.max(0, Math.min(1, b));
        a = Math.max(0, Math.min(1, a));
        return this;
    }

    /** RGBA8888 bits. */
    public int toIntBits() {
        return ((int) (255 * r) << 24) | ((int) (255 * g) << 16) | ((int) (255 * b) << 8) | (int) (255 * a);
    }

    @Override
    public boolean equals(Object o) { return o instanceof Color && ((Color) o).toIntBits() == toIntBits(); }

    @Override
    public int hashCode() { return toIntBits(); }

    @Override
    public String toString() { return String.format("%08x", toIntBits()); }
}
