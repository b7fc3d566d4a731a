// Stand-in for libGDX RepeatAction (forever): restarts d each time it finishes.
package i.d.a.p.a.j;

public class g_2 extends DelegateAction {
    @Override
    public boolean act(float delta) {
        if (d.act(delta)) d.restart();
        return false;
    }
}
