/*
 * Holds the application Context in a static instance that must be set before get or getPreferences
 * is used.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

/** The application context, set at start. */
public class AppContext {
  public static AppContext instance;

  public Context context;

  public static AppContext get() {
    return instance;
  }

  /**
   * Wraps the default shared preferences in a new PrefStore on each call.
   */
  public PrefStore getPreferences() {
    return new PrefStore(PreferenceManager.getDefaultSharedPreferences(context));
  }
}
