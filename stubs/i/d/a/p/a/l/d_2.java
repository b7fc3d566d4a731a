// Stand-in for libGDX ChangeListener: b = changed, called for a ChangeEvent (nested a).
package i.d.a.p.a.l;

import i.d.a.p.a.Event;
import i.d.a.p.a.EventListener;

public abstract class d_2 implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof a)) return false;
        b((a) event, event.target);
        return false;
    }

    public abstract void b(a event, i.d.a.p.a.b actor);

    public static class a extends Event {
    }
}
