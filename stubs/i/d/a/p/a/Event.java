// Stand-in for libGDX scene2d Event: f = handled; fired at a target, captured down then bubbled up.
package i.d.a.p.a;

public class Event {
    public boolean f;
    public h_2 stage;
    public b target;
    public b listenerActor;
}
