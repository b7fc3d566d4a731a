// Stand-in for libGDX Viewport: world size stretched over the screen; maps screen to world with y flipped.
package com.badlogic.gdx.utils.viewport;

public class Viewport {
    public float worldWidth;
    public float worldHeight;
    public int screenWidth;
    public int screenHeight;

    public Viewport(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** Screen pixels (y from the top) to world units (y from the bottom). */
    public float[] toWorld(float screenX, float screenY) {
        float sx = screenWidth > 0 ? worldWidth / screenWidth : 1;
        float sy = screenHeight > 0 ? worldHeight / screenHeight : 1;
        return new float[] {screenX * sx, worldHeight - screenY * sy};
    }
}
