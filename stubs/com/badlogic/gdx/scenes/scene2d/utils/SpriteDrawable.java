// Stand-in for libGDX SpriteDrawable: min size of the sprite.
package com.badlogic.gdx.scenes.scene2d.utils;

public class SpriteDrawable extends BaseDrawable {
    public final com.badlogic.gdx.graphics.g2d.Sprite sprite;

    public SpriteDrawable(com.badlogic.gdx.graphics.g2d.Sprite sprite) {
        this.sprite = sprite;
        minWidth = sprite.width;
        minHeight = sprite.height;
    }
}
