// Stand-in for libGDX DelayAction: waits e seconds, then runs d.
package i.d.a.p.a.j;

public class b extends DelegateAction {
    public float e;
    float time;

    @Override
    public boolean act(float delta) {
        if (time < e) {
            time += delta;
            if (time < e) return false;
            delta = time - e;
        }
        return d == null || d.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }
}
