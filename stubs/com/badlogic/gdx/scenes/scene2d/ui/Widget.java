// Stand-in for libGDX scene2d.ui Widget: laid out when validated.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends com.badlogic.gdx.scenes.scene2d.Actor implements Layout {
    public boolean needsLayout = true;
    public boolean fillParent;

    @Override
    public float getPrefWidth() { return 0; }

    @Override
    public float getPrefHeight() { return 0; }

    /** validate: fills the parent when asked, then lays out if needed. */
    @Override
    public void validate() {
        if (fillParent) Layout.fillParent(this);
        if (!needsLayout) return;
        needsLayout = false;
        layout();
    }

    /** invalidateHierarchy. */
    @Override
    public void invalidateHierarchy() {
        needsLayout = true;
        if (parent instanceof Layout) ((Layout) parent).invalidateHierarchy();
    }

    public void layout() {
    }

    @Override
    public void sizeChanged() { needsLayout = true; }

    @Override
    public void act(float delta) {
        validate();
        super.act(delta);
    }
}
