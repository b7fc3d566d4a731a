// Stand-in for libGDX scene2d EventListener.
package i.d.a.p.a;

public interface EventListener {
    boolean handle(Event event);
}
