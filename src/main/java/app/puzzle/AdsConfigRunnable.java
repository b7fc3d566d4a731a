/*
 * Applies an ad configuration, an enabled flag plus an earliest-use time, to the activity.
 * InterstitialManager is initialised on every run. Only when either value differs from its static
 * fields are both values copied there, saved to the default shared preferences, and mirrored into
 * AdCooldown under "ads_time", after which cooldown listeners are notified. The in-app and exit
 * interstitials are then fetched again if the configuration changed or either one is missing.
 */
package app.puzzle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalnonex.libpipes.MainActivity;

import app.state.AdCooldown;
import app.interstitial.InterstitialManager;
import util.AppContext;
import util.PrefEditor;
import util.PrefStore;

public final class AdsConfigRunnable implements Runnable {

	public final MainActivity activity;

	public final boolean adsEnabled;
	public final long earliestUse;

	@Override public final void run() {
		MainActivity r = this.activity;

		boolean adsEnabled = this.adsEnabled;
		long ms = this.earliestUse;

		InterstitialManager.init(r);

		boolean changed = false;

		// Both values must match for the save to be skipped. For example, enabled true with an
		// unchanged time writes nothing and notifies no listener.
		if (!(InterstitialManager.adEnabled == adsEnabled && InterstitialManager.earliestUse == ms)) {
			InterstitialManager.adEnabled = adsEnabled;
			InterstitialManager.earliestUse = ms;

			SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(r);
			SharedPreferences.Editor e = s.edit();
			e.putLong("ih_earliestuse", ms);
			e.putBoolean("ih_adenabled", adsEnabled);
			e.apply();

			AdCooldown c = AdCooldown.INSTANCE;
			// Holds the marker 1 or 0 rather than a timestamp, and that same marker is what gets
			// stored under "ads_time".
			c.suppressUntil = adsEnabled ? 1L : 0L;

			PrefStore prefs = AppContext.instance.getPreferences();
			PrefEditor editor = new PrefEditor(prefs);
			editor.putLong("ads_time", c.suppressUntil);
			editor.apply();

			c.notifyListeners();

			changed = true;
		}


		if (changed || r.primaryListener == null || r.secondaryListener == null) {
			r.primaryListener = InterstitialManager.obtain(r, InterstitialManager.Location.IN_APP);

			// Only the in-app interstitial gets retryOnError. The exit one must stay without it,
			// because ExitAdRunnable reports an exit interstitial that has the flag.
			if (r.primaryListener != null)
				r.primaryListener.retryOnError = true;

			r.secondaryListener = InterstitialManager.obtain(r, InterstitialManager.Location.EXIT);
		}
	}

	public AdsConfigRunnable(final MainActivity r, final boolean adsEnabled, final long earliestUse) {
		this.activity = r;
		this.adsEnabled = adsEnabled;
		this.earliestUse = earliestUse;
	}
}
