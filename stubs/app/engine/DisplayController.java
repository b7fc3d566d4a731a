// Stand-in for libGDX AndroidNet: unused by the game, so it does nothing.
package app.engine;

import android.app.Activity;

public class DisplayController {
    public DisplayController(Activity activity, LayoutOptions options) {
    }
}
