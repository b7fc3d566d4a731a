// Stand-in for libGDX RunnableAction: runs the runnable once.
package i.d.a.p.a.j;

public class RunnableAction extends i.d.a.p.a.a {
    public Runnable runnable;
    boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() { ran = false; }
}
