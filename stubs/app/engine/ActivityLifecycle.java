// Stand-in for the libGDX Android backend's audio lifecycle listener: nothing to pause, resume or free.
package app.engine;

import i.d.a.LifecycleListener;

public class ActivityLifecycle implements LifecycleListener {
    public ActivityLifecycle(i.d.a.j.a.b application) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
