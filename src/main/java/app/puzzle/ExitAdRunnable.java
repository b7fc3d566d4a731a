/*
 * Decides what happens when the user leaves the activity. If ads have been removed through a
 * purchase, the activity finishes at once. Otherwise, while the ad cooldown is active, it either
 * shows a pending feedback prompt or shows the exit interstitial with a FeedbackListener attached.
 * When the cooldown is inactive it finishes straight away. In every branch except removed ads, the
 * exit interstitial reference is cleared afterwards, so a later exit needs a freshly obtained one.
 */
package app.puzzle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalnonex.libpipes.MainActivity;

import app.state.AdCooldown;
import app.interstitial.InterstitialManager;
import lib.core.FeedbackListener;
import lib.core.FeedbackPrompts;
import util.Asserts;

public final class ExitAdRunnable implements Runnable {

	public final MainActivity.Callback owner;

	@Override public final void run() {
		MainActivity.Callback r = this.owner;

		if (r.activity.adController.saveStore.areAdsHidden()) {
			r.activity.finish();
		} else {
			MainActivity t = r.activity;

			InterstitialManager.InterstitialData b = r.activity.secondaryListener;

			if (AdCooldown.INSTANCE.isActive()) {
				SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(t);
				if (FeedbackPrompts.isPending(s)) {
					boolean d = FeedbackPrompts.isPending(s);
					if (d) {
						// DEBUG selects the detailed prompt over the simple one, and both are
						// shown with the same final argument, true.
						if (FeedbackPrompts.DEBUG)
							FeedbackPrompts.show(t, new FeedbackPrompts.Detailed(), true);
						else
							FeedbackPrompts.show(t, new FeedbackPrompts.Simple(), true);
					}
					if (!d)
						t.finish();
				} else {
					// A null interstitial skips these checks but is still handed to show.
					if (b != null) {
						if (!(b.location == InterstitialManager.Location.EXIT))
							Asserts.report("Always use an EXIT interstitial when leaving the app");
						if (!!b.retryOnError)
							Asserts.report("Don't use a reloading interstitial when leaving the app");
					}

					// FeedbackListener receives the interstitial's callbacks; false, false and
					// null are passed as shown.
					FeedbackListener c = new FeedbackListener(t);

					InterstitialManager.show(t, b, false, false, c, null);
				}
			} else {
				t.finish();
			}
			r.activity.secondaryListener = null;
		}
	}

	public ExitAdRunnable(final MainActivity.Callback r) {
		this.owner = r;
	}
}
