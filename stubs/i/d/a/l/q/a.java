// Stand-in for libGDX Animation: picks a key frame for a time by play mode d.
package i.d.a.l.q;

public class a<T> {
    public enum a_2 {
        NORMAL, REVERSED, LOOP, LOOP_REVERSED
    }

    public a_2 d = a_2.NORMAL;
    final float frameDuration;
    final Object[] frames;

    public a(float frameDuration, i.d.a.q.a<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        frames = new Object[keyFrames.b];
        for (int i = 0; i < frames.length; i++) frames[i] = keyFrames.get(i);
    }

    @SuppressWarnings("unchecked")
    public T a(float stateTime) {
        int count = frames.length;
        int index = (int) (stateTime / frameDuration);
        switch (d) {
            case NORMAL: index = Math.min(count - 1, index); break;
            case REVERSED: index = Math.max(count - index - 1, 0); break;
            case LOOP: index = index % count; break;
            default: index = count - index % count - 1; break;
        }
        return (T) frames[index];
    }
}
