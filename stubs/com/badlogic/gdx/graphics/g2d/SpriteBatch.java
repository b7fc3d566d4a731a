// Stand-in for libGDX SpriteBatch: no GL; keeps drawing state, transform and projection, counts draws.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch implements Batch, com.badlogic.gdx.utils.Disposable {
    public boolean drawing;
    public final Matrix4 transformMatrix = new Matrix4();
    public final Matrix4 projectionMatrix = new Matrix4();
    public int draws;

    public void begin() { drawing = true; }

    public void end() { drawing = false; }

    public void flush() {
    }

    public void setupMatrices() {
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) { draws++; }

    @Override
    public void dispose() {
    }
}
