// Stand-in for libGDX scene2d.utils Layout.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Layout {
    float getPrefWidth();

    float getPrefHeight();

    void validate();

    void invalidateHierarchy();

    /** Sizes a fill-parent actor to its parent, or to the stage when the parent is the root. */
    static void fillParent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        if (actor.parent == null) return;
        if (actor.stage != null && actor.parent == actor.stage.root) actor.setSize(actor.stage.getWidth(), actor.stage.getHeight());
        else actor.setSize(actor.parent.width, actor.parent.height);
    }
}
