/*
 * Runs exit-ad work on the Android UI thread. run casts the game's callback to
 * MainActivity.Callback and posts an ExitAdRunnable to that callback's activity with
 * runOnUiThread.
 */
package app.puzzle;

import com.zalnonex.libpipes.MainActivity.Callback;

public final class UiThreadRunnable implements Runnable {
    public final Game activityHolder;

    public UiThreadRunnable(final Game activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void run() {
        final Game showing = this.activityHolder;
        // The cast throws ClassCastException if the game's callback is of any other type.
        final Callback activityCallback = (Callback) showing.callback;
        activityCallback.activity.runOnUiThread(new ExitAdRunnable(activityCallback));
    }
}
