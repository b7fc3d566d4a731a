// Stand-in for libGDX scene2d.ui Image: shows a drawable; Y/Z get/set it; preferred size is its min size.
package com.badlogic.gdx.scenes.scene2d.ui;

import i.d.a.q.c0;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Widget {
    com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable;
    public c0 scaling;
    public int align;

    public Image() { this((com.badlogic.gdx.scenes.scene2d.utils.Drawable) null); }

    public Image(i.d.a.l.k_2 texture) { this(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new i.d.a.l.q.n(texture))); }

    public Image(i.d.a.l.q.n region) { this(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(region)); }

    public Image(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) { this(drawable, c0.stretch, 1); }

    public Image(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, c0 scaling, int align) {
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

    public void setScaling(c0 scaling) {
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
    public void draw(i.d.a.l.q.b batch, float parentAlpha) {
        if (drawable != null) drawable.draw(batch, x, y, width, height);
    }
}
