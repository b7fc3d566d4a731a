// Stand-in for libGDX scene2d.ui WidgetGroup.
package com.badlogic.gdx.scenes.scene2d.ui;

public class WidgetGroup extends com.badlogic.gdx.scenes.scene2d.Group implements com.badlogic.gdx.scenes.scene2d.utils.Layout {
    public boolean fillParent;
    boolean needsLayout = true;

    @Override
    public float getPrefWidth() { return 0; }

    @Override
    public float getPrefHeight() { return 0; }

    @Override
    public void validate() {
        if (fillParent) com.badlogic.gdx.scenes.scene2d.utils.Layout.fillParent(this);
        // Lays out once; libGDX retries when layout invalidates it again.
        if (!needsLayout) return;
        needsLayout = false;
        layout();
    }

    public void invalidate() { needsLayout = true; }

    @Override
    public void invalidateHierarchy() {
        invalidate();
        if (parent instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout) ((com.badlogic.gdx.scenes.scene2d.utils.Layout) parent).invalidateHierarchy();
    }

    public void layout() {
    }

    @Override
    public void sizeChanged() { invalidate(); }

    @Override
    protected void childrenChanged() { invalidateHierarchy(); }

    /**
     * libGDX validates in draw, not act.
     */
    @Override
    public void act(float delta) {
        validate();
        super.act(delta);
    }
}
