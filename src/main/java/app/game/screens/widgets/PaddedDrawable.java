/*
 * Draws a nine-patch frame with a plain texture laid over its inner area. The size and padding
 * getters and setters all pass through to the nine-patch drawable, so layout sees the frame's
 * borders as this drawable's padding.
 */
package app.game.screens.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * The nine-patch and the background are built once, in the constructor. Each draw paints them in
 * that order, so the background covers the nine-patch centre.
 */
public class PaddedDrawable implements Drawable {

    public NinePatchDrawable sprite;

    public NinePatch region;

    public Drawable background;

    public PaddedDrawable(Texture holderTexture,
                          Texture tileTexture,
                          int pad,
                          int patch,
                          int clip,
                          int slice) {

        com.badlogic.gdx.graphics.g2d.Sprite backgroundRegion
                = new com.badlogic.gdx.graphics.g2d.Sprite(holderTexture);

        background = new SpriteDrawable(backgroundRegion);

        // The four ints are passed to NinePatch in the order left, right, top, bottom. So pad,
        // patch, clip and slice set the border widths that draw() later reads back as the inset.
        region = new NinePatch(tileTexture, pad, patch, clip, slice);
        sprite = new NinePatchDrawable(region);
    }

    @Override
    public float getLeftWidth() {
        return sprite.leftWidth;
    }

    @Override
    public float getMinWidth() {
        return sprite.minWidth;
    }

    @Override
    public float getMinHeight() {
        return sprite.minHeight;
    }

    @Override
    public float getRightWidth() {
        return sprite.rightWidth;
    }

    @Override
    public float getBottomHeight() {
        return sprite.bottomHeight;
    }

    @Override
    public float getTopHeight() {
        return sprite.topHeight;
    }

    @Override
    public void setTopHeight(float rotation) {
        // Each setter writes straight into the nine-patch drawable, so later getter calls and
        // layout see the new value. The parameter names do not describe what is stored.
        sprite.topHeight = rotation;
    }

    @Override
    public void setMinWidth(float originX) {
        sprite.minWidth = originX;
    }

    @Override
    public void setMinHeight(float originY) {
        sprite.minHeight = originY;
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        sprite.draw(batch, x, y, width, height);

        // paddings
        float left = region.leftWidth;
        // The bottom border goes into the y offset because y grows upward here. Example: pad 8,
        // patch 8, clip 6 and slice 10 in a 100×60 area draw the background at (x+8, y+10), 84 by
        // 44.
        float top = region.bottomHeight;
        // The inset uses region.leftWidth and region.rightWidth across and region.bottomHeight and region.topHeight down. For example,
        // width 100 with leftWidth 10 and rightWidth 12 draws 78 wide, starting at x + 10.
        float sizeW = (width - (left + region.rightWidth));
        float sizeH = (height - (region.topHeight + top));
        background.draw(batch, x + left, y + top, sizeW, sizeH);
    }

    @Override
    public void setBottomHeight(float scaleX) {
        sprite.bottomHeight = scaleX;
    }
}
