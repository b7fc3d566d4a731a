// Stand-in for libGDX SpriteDrawable: sprite h, min size of the sprite.
package com.badlogic.gdx.scenes.scene2d.utils;

public class SpriteDrawable extends BaseDrawable {
    public final i.d.a.l.q.k_2 sprite;

    public SpriteDrawable(i.d.a.l.q.k_2 sprite) {
        this.sprite = sprite;
        minWidth = sprite.l;
        minHeight = sprite.m;
    }
}
