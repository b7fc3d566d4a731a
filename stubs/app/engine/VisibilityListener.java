// Stand-in for libGDX AndroidVisibilityListener: re-applies immersive mode when the system UI shows.
package app.engine;

import android.view.View;

public class VisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final i.d.a.j.a.b application;

    public VisibilityListener(VisibilityState state, i.d.a.j.a.b application) { this.application = application; }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        application.handler.post(() -> application.applySystemUiFlag(true));
    }
}
