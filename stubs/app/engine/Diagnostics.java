// Stand-in for libGDX AndroidApplicationLogger: writes to android.util.Log.
package app.engine;

import android.util.Log;

public class Diagnostics {
    public void error(String tag, String message, Throwable exception) { Log.e(tag, message, exception); }
}
