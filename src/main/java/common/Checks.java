/*
 * Logs problems under one tag, at error, warning or info level.
 */
package common;

import android.util.Log;

/** Problem reports: each is logged and the caller carries on. */
public class Checks {
  static final String TAG = "WaterFlow";

  public static void report(Throwable e, String message) {
    // String.valueOf logs a null message as the text "null".
    Log.e(TAG, String.valueOf(message), e);
  }

  public static void fail(String message) {
    // Logged at error level, with no stack trace.
    report(null, message);
  }

  public static void check(boolean condition, String message) {
    if (!condition) {
      fail(message);
    }
  }

  public static void checkNotNull(Object value, String message) {
    // A null value is logged as a failure, and nothing else happens.
    check(value != null, message);
  }

  public static void warn(String message) {
    Log.w(TAG, String.valueOf(message));
  }

  public static void log(String message) {
    Log.i(TAG, String.valueOf(message));
  }
}
