// Stand-in for libGDX AndroidVisibilityListener: re-applies immersive mode when the system UI shows.
package app.engine;

import android.view.View;

public class VisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final com.badlogic.gdx.backends.android.AndroidApplication application;

    public VisibilityListener(VisibilityState state, com.badlogic.gdx.backends.android.AndroidApplication application) { this.application = application; }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        application.handler.post(() -> application.applySystemUiFlag(true));
    }
}
