/*
 * Sets the activity's hiddenView to VISIBLE or GONE according to visible, then calls
 * initApplicationComponent. run touches a View, so it must execute on the UI thread.
 */
package app.puzzle;

import android.view.View;

import com.zalnonex.libpipes.MainActivity;

public final class VisibilityRunnable implements Runnable {

	public final MainActivity activity;

	public final boolean visible;
	public final boolean animated;

	@Override public final void run() {
		MainActivity r = this.activity;

		int vs = this.visible ? View.VISIBLE : View.GONE;

		r.hiddenView.setVisibility(vs);

		r.initApplicationComponent();
	}

	public VisibilityRunnable(final MainActivity r, final boolean visible, final boolean animated) {
		this.activity = r;
		this.visible = visible;
		this.animated = animated;
	}
}
