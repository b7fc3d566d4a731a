// Stand-in for libGDX scene2d Action: a_4 = actor, c = setActor; act returns true when done.
package i.d.a.p.a;

public abstract class a {
    public b a_4;

    public abstract boolean act(float delta);

    public void c(b actor) { a_4 = actor; }

    public void restart() {
    }
}
