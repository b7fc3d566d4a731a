// Stand-in for libGDX TextureRegionDrawable: m = setRegion, min size of the region.
package com.badlogic.gdx.scenes.scene2d.utils;

import i.d.a.l.q.n;

public class TextureRegionDrawable extends BaseDrawable {
    public n region;

    public TextureRegionDrawable() {
    }

    public TextureRegionDrawable(n region) { setRegion(region); }

    public void setRegion(n region) {
        this.region = region;
        if (region != null) {
            minWidth = region.f;
            minHeight = region.g;
        }
    }
}
