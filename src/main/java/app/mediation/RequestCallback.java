package app.mediation;

import ads.proto.MediationResponse;

import util.ResultCallback;

/**
 * Starts the interstitial waterfall once its mediation response comes in.
 */
public class RequestCallback implements ResultCallback<MediationResponse> {
  public final InterstitialLoader loader;

  public RequestCallback(InterstitialLoader loader) {
    this.loader = loader;
  }

  @Override
  public void accept(MediationResponse response) {
    if (loader.destroyed) {
      return;
    }
    // Without a response or entries there is nothing to load.
    if (response == null || response.getEntriesCount() == 0) {
      loader.destroy();
      loader.listener.onAdFailedToLoad(LoadError.NO_FILL);
      return;
    }
    Reporter.getInstance().saveResponse(loader.adUnit, response.token);
    loader.waterfall.setResponse(response);
    InterstitialLoader.retryLoad(loader);
  }
}
