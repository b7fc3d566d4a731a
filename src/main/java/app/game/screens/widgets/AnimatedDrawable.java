/*
 * Draws a frame animation as a scene2d drawable, sized by default to its first frame. Each draw
 * advances a private clock by the frame delta, picks a frame with one-shot play modes treated as
 * looping, then puts the play mode back and stretches that frame over the given bounds.
 */
package app.game.screens.widgets;

import app.core.Asserts;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimatedDrawable extends com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable {

    public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> animation;
    /**
     * Seconds played so far, and it only grows. Looping mode wraps it, so the drawable keeps
     * cycling instead of stopping on its last frame.
     */
    public float stateTime;

    public AnimatedDrawable(com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> animation) {
        this.animation = animation;

        TextureRegion frame0 = animation.getKeyFrame(0.0f);
        minWidth = frame0.regionWidth;
        minHeight = frame0.regionHeight;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height) {
        stateTime += ((com.badlogic.gdx.AbstractGraphics) Asserts.graphics).getDeltaTime();

        // force a looping play mode while drawing
        com.badlogic.gdx.graphics.g2d.Animation.PlayMode oldPlayMode;
        // Only NORMAL and REVERSED are swapped, and the old mode is restored right after the frame
        // lookup, so the shared Animation keeps its own mode. Example: with 4 frames of 0.1 s at
        // stateTime 0.45, LOOP gives frame 0, while NORMAL would stay on frame 3.
        if ((oldPlayMode = animation.playMode) == com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL ||
                oldPlayMode == com.badlogic.gdx.graphics.g2d.Animation.PlayMode.REVERSED) {
            if (oldPlayMode == com.badlogic.gdx.graphics.g2d.Animation.PlayMode.NORMAL) {
                animation.playMode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP;
            } else {
                animation.playMode = com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP_REVERSED;
            }
        }

        // render
        TextureRegion region = animation.getKeyFrame(stateTime);

        // restore
        animation.playMode = oldPlayMode;

        // The batch must be a SpriteBatch, or this cast throws.
        com.badlogic.gdx.graphics.g2d.SpriteBatch b = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
        b.draw(region, x, y, width, height);
    }
}
