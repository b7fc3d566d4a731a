// Stand-in for libGDX scene2d Drawable.
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Lacks the setLeftWidth and setRightWidth of libGDX Drawable.
 */
public interface Drawable {
    void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height);

    float getLeftWidth();

    float getMinWidth();

    float getMinHeight();

    float getRightWidth();

    float getBottomHeight();

    float getTopHeight();

    void setTopHeight(float topHeight);

    void setMinWidth(float minWidth);

    void setMinHeight(float minHeight);

    void setBottomHeight(float bottomHeight);
}
