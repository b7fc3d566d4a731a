package app.puzzle;

import com.zalnonex.libpipes.MainActivity;

/**
 * Holds the activity for the GameData.Host callbacks.
 */
public final class MainActivityCallback implements GameData.Host {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
