// Stand-in for libGDX Animation: picks a key frame for a time by play mode.
package com.badlogic.gdx.graphics.g2d;

/**
 * PlayMode lacks libGDX's LOOP_PINGPONG and LOOP_RANDOM; the other four modes pick frames as
 * libGDX does.
 */
public class Animation<T> {
    public enum PlayMode {
        NORMAL, REVERSED, LOOP, LOOP_REVERSED
    }

    public PlayMode playMode = PlayMode.NORMAL;
    final float frameDuration;
    final Object[] frames;

    public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        frames = new Object[keyFrames.size];
        for (int i = 0; i < frames.length; i++) frames[i] = keyFrames.get(i);
    }

    @SuppressWarnings("unchecked")
    public T getKeyFrame(float stateTime) {
        int count = frames.length;
        int index = (int) (stateTime / frameDuration);
        switch (playMode) {
            case NORMAL: index = Math.min(count - 1, index); break;
            case REVERSED: index = Math.max(count - index - 1, 0); break;
            case LOOP: index = index % count; break;
            default: index = count - index % count - 1; break;
        }
        return (T) frames[index];
    }
}
