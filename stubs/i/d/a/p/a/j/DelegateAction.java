// Stand-in for libGDX DelegateAction: wraps action d and passes its actor on.
package i.d.a.p.a.j;

public abstract class DelegateAction extends i.d.a.p.a.a {
    public i.d.a.p.a.a d;

    @Override
    public void c(i.d.a.p.a.b actor) {
        if (d != null) d.c(actor);
        super.c(actor);
    }

    @Override
    public void restart() {
        if (d != null) d.restart();
    }
}
