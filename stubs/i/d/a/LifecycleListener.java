// Stand-in for libGDX LifecycleListener.
package i.d.a;

public interface LifecycleListener {
    void pause();

    void resume();

    void dispose();
}
