// Stand-in for libGDX BaseDrawable: insets and min size; draws nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Has no setLeftWidth or setRightWidth, unlike libGDX BaseDrawable, so those fields are set
 * directly.
 */
public class BaseDrawable implements Drawable {
    public float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height) {
    }

    @Override
    public float getLeftWidth() { return leftWidth; }

    @Override
    public float getMinWidth() { return minWidth; }

    @Override
    public float getMinHeight() { return minHeight; }

    @Override
    public float getRightWidth() { return rightWidth; }

    @Override
    public float getBottomHeight() { return bottomHeight; }

    @Override
    public float getTopHeight() { return topHeight; }

    @Override
    public void setTopHeight(float topHeight) { this.topHeight = topHeight; }

    @Override
    public void setMinWidth(float minWidth) { this.minWidth = minWidth; }

    @Override
    public void setMinHeight(float minHeight) { this.minHeight = minHeight; }

    @Override
    public void setBottomHeight(float bottomHeight) { this.bottomHeight = bottomHeight; }
}
