package app.puzzle;

import app.interstitial.InterstitialManager;
import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.libpipes.MainActivity.AdHandler;

/**
 * Wraps an interstitial call on the handler's outer MainActivity, using its primary listener, so
 * the call can be posted as a Runnable.
 */
public final class ShowInterstitialRunnable implements Runnable {

    public final AdHandler owner;

    @Override
    public final void run() {
        MainActivity _this = owner.outer;
        InterstitialManager.show(_this, _this.primaryListener, true, false, null, null);
    }

    public ShowInterstitialRunnable(AdHandler owner) {
        this.owner = owner;
    }
}
