/*
 * Opens one editor on a PrefStore's preferences; putLong returns this so calls chain, and nothing
 * takes effect until apply.
 */
package util;

import android.content.SharedPreferences;

public class PrefEditor {
  public final SharedPreferences.Editor editor;

  public PrefEditor(PrefStore store) {
    editor = store.preferences.edit();
  }

  public PrefEditor putLong(String key, long value) {
    editor.putLong(key, value);
    return this;
  }

  public void apply() {
    editor.apply();
  }
}
