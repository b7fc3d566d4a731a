package app.puzzle;

import app.interstitial.InterstitialManager;
import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.libpipes.MainActivity.Callback;

/**
 * Shows an interstitial for the owner's activity, using its primary listener.
 */
public final class ShowInterstitialRunnable implements Runnable {

    public final Callback owner;

    @Override
    public final void run() {
        // The activity is read from owner when the runnable runs, not when it is created.
        MainActivity _this = owner.activity;
        InterstitialManager.show(_this, _this.primaryListener, true, false, null, null);
    }

    public ShowInterstitialRunnable(Callback owner) {
        this.owner = owner;
    }
}
