// Stand-in for libGDX TextureRegion.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    public com.badlogic.gdx.graphics.Texture texture;
    public float u, v, u2, v2;
    public int regionWidth, regionHeight;

    public TextureRegion(com.badlogic.gdx.graphics.Texture texture) { this(texture, 0, 0, texture.getWidth(), texture.getHeight()); }

    public TextureRegion(com.badlogic.gdx.graphics.Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        // A 1x1 region keeps its edge coordinates in this stub, while libGDX moves them a quarter
        // texel toward the pixel centre.
        float w = texture.getWidth(), h = texture.getHeight();
        u = x / w;
        v = y / h;
        u2 = (x + width) / w;
        v2 = (y + height) / h;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    /** Flips the texture coordinates. */
    public void flip(boolean x, boolean y) {
        if (x) {
            float t = u;
            u = u2;
            u2 = t;
        }
        if (y) {
            float t = v;
            v = v2;
            v2 = t;
        }
    }
}
