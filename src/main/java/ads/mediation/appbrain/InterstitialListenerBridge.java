package ads.mediation.appbrain;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.mediation.InterstitialCallback;

import sdk.internal.adapters.AdapterCallback;
import sdk.internal.adapters.MediationError;

/**
 * An adapter to an interstitial listener.
 */
public class InterstitialListenerBridge implements InterstitialCallback {
  /**
   * Declared as the adapter's listener type but cast to AdapterCallback on every call, so it must
   * implement that interface or each callback throws ClassCastException.
   */
  public final AppBrainInterstitialAdapter.a listener;

  /**
   * The mediation adapter is accepted but not kept.
   */
  public InterstitialListenerBridge(AppBrainAppBrainInterstitialAdapter mediationAdapter, AppBrainInterstitialAdapter.a listener) {
    this.listener = listener;
  }

  /**
   * The clicked flag is dropped because the target callback has no such parameter.
   */
  @Override
  public void onAdClosed(boolean clicked) {
    ((AdapterCallback) listener).onAdClosed();
  }

  @Override
  public void onAdClicked() {
    ((AdapterCallback) listener).onAdClicked();
  }

  /**
   * Only NO_FILL keeps its meaning; every other load error is reported as ERROR.
   */
  @Override
  public void onAdFailedToLoad(LoadError error) {
    ((AdapterCallback) listener).onAdFailedToLoad(error == LoadError.NO_FILL ? MediationError.NO_FILL
        : MediationError.ERROR);
  }

  @Override
  public void onAdLoaded() {
    ((AdapterCallback) listener).onAdLoaded();
  }

  @Override
  public void onAdOpened() {
    ((AdapterCallback) listener).onAdOpened();
  }
}
