/*
 * Holds one SharedPreferences instance for PrefEditor to open an editor on.
 */
package util;

import android.content.SharedPreferences;

public class PrefStore {
  public final SharedPreferences preferences;

  public PrefStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }
}
