// Stand-in for libGDX Sprite: a region with its own size and colour.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
    public float width, height;
    public boolean rotated;
    public final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);

    public Sprite(com.badlogic.gdx.graphics.Texture texture) {
        super(texture);
        width = regionWidth;
        height = regionHeight;
    }

    /** rotate90: turns the texture coordinates only, the size stays. */
    public void rotate90(boolean clockwise) { rotated = !rotated; }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setColor(com.badlogic.gdx.graphics.Color tint) { color.set(tint); }
}
