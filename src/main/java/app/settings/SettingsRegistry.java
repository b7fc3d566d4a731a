/*
 * Settings are read straight from the default shared preferences on each call, so nothing is
 * cached. lookup is get with a null default.
 */
package app.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ads.mediation.SettingsSource;
import util.AppContext;

/** The app's settings, kept in the default preferences; a missing key gives the default. */
public class SettingsRegistry implements SettingsSource {
  static final SettingsRegistry settings = new SettingsRegistry();

  public static SettingsSource getSettings() {
    return settings;
  }

  @Override
  public String get(String key, String defValue) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.instance.context);
    // getAll returns values of any stored type, and toString turns them into text; for example, a
    // stored boolean true comes back as "true".
    Object value = preferences.getAll().get(key);
    return value == null ? defValue : value.toString();
  }

  @Override
  public String lookup(String mappingKey) {
    return get(mappingKey, null);
  }
}
