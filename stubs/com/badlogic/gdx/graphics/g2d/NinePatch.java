// Stand-in for libGDX NinePatch: insets over a texture.
package com.badlogic.gdx.graphics.g2d;

/**
 * Only the insets are stored; no nine regions are cut.
 */
public class NinePatch {
    public final com.badlogic.gdx.graphics.Texture texture;
    public float leftWidth, rightWidth, topHeight, bottomHeight;

    public NinePatch(com.badlogic.gdx.graphics.Texture texture, int left, int right, int top, int bottom) {
        this.texture = texture;
        leftWidth = left;
        rightWidth = right;
        topHeight = top;
        bottomHeight = bottom;
    }
}
