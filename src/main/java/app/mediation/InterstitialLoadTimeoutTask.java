/*
 * Runs after the load timeout of one interstitial attempt. If the attempt is still LOADING, it
 * becomes LOADING_TIMEOUT and its session gets a TIMEOUT failure, so the waterfall can go on while
 * this attempt may still load late.
 */
package app.mediation;

import android.util.Log;

public class InterstitialLoadTimeoutTask implements Runnable {
  public final MediatedInterstitial holder;

  public InterstitialLoadTimeoutTask(MediatedInterstitial holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    if (holder.state != MediatedInterstitial.InterstitialState.LOADING) {
      return; // No longer waiting for this load.
    }
    holder.state = MediatedInterstitial.InterstitialState.LOADING_TIMEOUT;
    Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated interstitial from "
        + holder.config.getNetwork());
    ((InterstitialSession) holder.listener).loadFailed(LoadError.TIMEOUT);
  }
}
