// Stand-in for libGDX NinePatchDrawable: insets from the patch, min size of its texture.
package com.badlogic.gdx.scenes.scene2d.utils;

public class NinePatchDrawable extends BaseDrawable {
    public final i.d.a.l.q.f_2 patch;

    public NinePatchDrawable(i.d.a.l.q.f_2 patch) {
        this.patch = patch;
        leftWidth = patch.k;
        rightWidth = patch.l;
        topHeight = patch.o;
        bottomHeight = patch.p;
        minWidth = patch.texture.v();
        minHeight = patch.texture.u();
    }
}
