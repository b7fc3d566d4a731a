// Stand-in for libGDX NinePatchDrawable: insets from the patch, min size of its texture.
package com.badlogic.gdx.scenes.scene2d.utils;

public class NinePatchDrawable extends BaseDrawable {
    public final com.badlogic.gdx.graphics.g2d.NinePatch patch;

    public NinePatchDrawable(com.badlogic.gdx.graphics.g2d.NinePatch patch) {
        this.patch = patch;
        leftWidth = patch.leftWidth;
        rightWidth = patch.rightWidth;
        topHeight = patch.topHeight;
        bottomHeight = patch.bottomHeight;
        minWidth = patch.texture.getWidth();
        minHeight = patch.texture.getHeight();
    }
}
