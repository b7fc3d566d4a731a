/*
 * Gives access to the default SharedPreferences for a context, fetched once in the constructor and
 * kept in a field.
 */
package app.puzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
