/*
 * Adapts the mediation InterstitialCallback interface to an AppBrain interstitial adapter
 * listener. Each callback is forwarded one-to-one to the wrapped listener, and the listener is the
 * only state kept.
 */
package ads.mediation.appbrain;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.mediation.InterstitialCallback;

import app.mediation.LoadError;

/**
 * An adapter to an interstitial listener.
 */
public class InterstitialListenerBridge implements InterstitialCallback {
  public final AppBrainInterstitialAdapter.a listener;

  public InterstitialListenerBridge(AppBrainAppBrainInterstitialAdapter mediationAdapter, AppBrainInterstitialAdapter.a listener) {
    this.listener = listener;
  }

  @Override
  public void onAdClosed(boolean clicked) {
    // The clicked flag is not passed on, because onClosed takes no arguments.
    listener.onClosed();
  }

  @Override
  public void onAdClicked() {
    listener.onClicked();
  }

  @Override
  public void onAdFailedToLoad(LoadError error) {
    // Only NO_FILL is kept as it is; every other load error reaches the listener as ERROR.
    listener.onFailed(error == LoadError.NO_FILL ? LoadError.NO_FILL
        : LoadError.ERROR);
  }

  @Override
  public void onAdLoaded() {
    listener.onLoaded();
  }

  @Override
  public void onAdOpened() {
    listener.onOpened();
  }
}
