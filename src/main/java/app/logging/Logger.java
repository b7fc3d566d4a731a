/*
 * Writes a tagged message to the Android log at warning level.
 */
package app.logging;

import android.util.Log;

public class Logger {
  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }
}
