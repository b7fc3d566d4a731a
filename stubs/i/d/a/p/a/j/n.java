// Stand-in for libGDX VisibleAction: sets the actor's visibility g to d.
package i.d.a.p.a.j;

public class n extends i.d.a.p.a.a {
    public boolean d;

    @Override
    public boolean act(float delta) {
        a_4.g = d;
        return true;
    }
}
