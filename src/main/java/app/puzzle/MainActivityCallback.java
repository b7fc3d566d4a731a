package app.puzzle;

import com.zalnonex.libpipes.MainActivity;

/**
 * Holds the activity for the GameController.Listener callbacks.
 */
public final class MainActivityCallback implements GameController.Listener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
