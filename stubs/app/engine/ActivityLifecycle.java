// Stand-in for the libGDX Android backend's audio lifecycle listener: nothing to pause, resume or free.
package app.engine;

import com.badlogic.gdx.LifecycleListener;

public class ActivityLifecycle implements LifecycleListener {
    public ActivityLifecycle(com.badlogic.gdx.backends.android.AndroidApplication application) {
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
