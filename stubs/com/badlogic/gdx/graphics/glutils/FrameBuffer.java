// Stand-in for libGDX FrameBuffer: no GL; holds one texture of its size in textureAttachments.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class FrameBuffer implements com.badlogic.gdx.utils.Disposable {
    public final com.badlogic.gdx.utils.Array<Texture> textureAttachments = new com.badlogic.gdx.utils.Array<>();

    public FrameBuffer(Pixmap.Format format, int width, int height, boolean hasDepth) {
        textureAttachments.add(new Texture(new PixmapTextureData(new Pixmap(width, height, format), format, false, true)));
    }

    public void begin() {
    }

    public void end() {
    }

    @Override
    public void dispose() {
    }
}
