// Stand-in for libGDX Viewport: world size b x c stretched over the screen; maps screen to world with y flipped.
package i.d.a.q.p0;

public class a {
    public float b;
    public float c;
    public int screenWidth;
    public int screenHeight;

    public a(float worldWidth, float worldHeight) {
        b = worldWidth;
        c = worldHeight;
    }

    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** Screen pixels (y from the top) to world units (y from the bottom). */
    public float[] toWorld(float screenX, float screenY) {
        float sx = screenWidth > 0 ? b / screenWidth : 1;
        float sy = screenHeight > 0 ? c / screenHeight : 1;
        return new float[] {screenX * sx, c - screenY * sy};
    }
}
