// Stand-in for libGDX ParallelAction: acts all of d; done when all are.
package i.d.a.p.a.j;

public class e_2 extends i.d.a.p.a.a {
    public final i.d.a.q.a<i.d.a.p.a.a> d = new i.d.a.q.a<>();
    boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (i.d.a.p.a.a action : d) {
            if (!action.act(delta)) complete = false;
        }
        return complete;
    }

    @Override
    public void c(i.d.a.p.a.b actor) {
        for (i.d.a.p.a.a action : d) action.c(actor);
        super.c(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (i.d.a.p.a.a action : d) action.restart();
    }
}
