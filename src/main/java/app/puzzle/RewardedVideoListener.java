/*
 * Store button listener that logs a "video" click, then shows the host's rewarded ad if an
 * AdProvider exists. The store is hidden whether or not an ad was shown.
 */
package app.puzzle;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.zalnonex.libpipes.MainActivity;

import com.badlogic.gdx.scenes.scene2d.Actor;

import analytics.Analytics;
import ads.wrapper.AdProvider;

public class RewardedVideoListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {

	public final Activity activity;
	public final StoreScreen store;

	public RewardedVideoListener(final StoreScreen s, final Activity a) {
		this.store = s;
		this.activity = a;
	}

	@Override
	public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, final Actor actor) {
		Analytics.logEvent("store", "click", "video", 1L);

		Activity a = this.activity;

		AdProvider v = store.host.adProvider;

		int flag = MainActivity.DEFAULT_FLAG;

		if (v != null) {
			// The current time is saved under "last_rewarded_video" only when a provider exists,
			// and before show is called.
			PreferenceManager.getDefaultSharedPreferences(a).edit().putLong("last_rewarded_video", System.currentTimeMillis()).apply();

			v.show(a);
		}

		store.hide();
	}
}
