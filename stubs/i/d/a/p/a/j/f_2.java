// Stand-in for libGDX RemoveActorAction: removes the actor from its parent once.
package i.d.a.p.a.j;

public class f_2 extends i.d.a.p.a.a {
    boolean removed;

    @Override
    public boolean act(float delta) {
        if (!removed) {
            removed = true;
            a_4.D();
        }
        return true;
    }

    @Override
    public void restart() { removed = false; }
}
