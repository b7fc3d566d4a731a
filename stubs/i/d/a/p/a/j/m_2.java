// Stand-in for libGDX TemporalAction: runs f(percent) over duration d through interpolation f.
package i.d.a.p.a.j;

public abstract class m_2 extends i.d.a.p.a.a {
    public float d;
    public i.d.a.n.d_2 f;
    float time;
    boolean began, complete;

    public m_2() {
    }

    public m_2(float duration) { d = duration; }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= d;
        float percent = complete ? 1 : time / d;
        if (f != null) percent = f.apply(percent);
        f(percent);
        return complete;
    }

    protected void begin() {
    }

    /** update. */
    public abstract void f(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }
}
