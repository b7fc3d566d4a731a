// Stand-in for libGDX scene2d.ui Image: shows a drawable; preferred size is its min size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.utils.Scaling;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Widget {
    com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable;
    public Scaling scaling;
    public int align;

    public Image() { this((com.badlogic.gdx.scenes.scene2d.utils.Drawable) null); }

    public Image(com.badlogic.gdx.graphics.Texture texture) { this(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture))); }

    public Image(com.badlogic.gdx.graphics.g2d.TextureRegion region) { this(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(region)); }

    public Image(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) { this(drawable, Scaling.stretch, 1); }

    public Image(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, Scaling scaling, int align) {
        this.drawable = drawable;
        this.scaling = scaling;
        this.align = align;
        setSize(getPrefWidth(), getPrefHeight());
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getDrawable() { return drawable; }

    public void setDrawable(com.badlogic.gdx.scenes.scene2d.utils.Drawable newDrawable) {
        if (drawable == newDrawable) return;
        drawable = newDrawable;
        invalidateHierarchy();
    }

    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
        needsLayout = true;
    }

    /** Relayout: nothing to compute without rendering. */
    public void relayout() {
    }

    /** Relayout: nothing to compute without rendering. */
    public void relayoutToSize() {
    }

    @Override
    public float getPrefWidth() { return drawable == null ? 0 : drawable.getMinWidth(); }

    @Override
    public float getPrefHeight() { return drawable == null ? 0 : drawable.getMinHeight(); }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // Scaling, align and the actor's colour are ignored, so the drawable is stretched over the
        // full bounds; libGDX places it using the scaling and align.
        if (drawable != null) drawable.draw(batch, x, y, width, height);
    }
}
