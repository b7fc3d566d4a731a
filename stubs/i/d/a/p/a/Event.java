// Stand-in for libGDX scene2d Event: f = handled; fired at a target, captured down then bubbled up.
package i.d.a.p.a;

public class Event {
    public boolean f;
    public h_2 stage;
    public b target;
    public b listenerActor;
    public boolean capture;
    public boolean bubbles = true;
    public boolean stopped;
    public boolean cancelled;

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        cancelled = true;
        stopped = true;
        f = true;
    }
}
