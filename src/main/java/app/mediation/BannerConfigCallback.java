/*
 * Continues a banner load once the mediation config request returns. A usable response has its
 * token saved and its entries fed to the loader's waterfall, and then the first attempt starts. A
 * null or empty response stops mediation and puts a DefaultBannerLoader, built from the holder's
 * stored options and params, in place of the mediated one.
 */
package app.mediation;

import ads.mediation.BannerHolder;
import ads.mediation.BannerState;

import ads.proto.MediationResponse;

import app.BannerContainer;
import app.BannerRequest;
import app.BannerSettings;
import app.DefaultBannerLoader;

import util.ResultCallback;

/**
 * Waterfall listener that continues loading after a mediation response comes in.
 */
public class BannerConfigCallback implements ResultCallback<MediationResponse> {
  public final BannerLoader loader;

  public BannerConfigCallback(BannerLoader loader) {
    this.loader = loader;
  }

  @Override
  public void accept(MediationResponse response) {
    if (loader.destroyed) {
      return; // Banner was destroyed, so don't continue loading.
    }

    if (response == null || response.getEntriesCount() == 0) {
      // Config request failed. Use AppBrain.
      String message = "No mediation config response: " + loader.adId + ", " + response;
      BannerContainer.BannerCallback d = (BannerContainer.BannerCallback) loader.listener;
      d.this$0.stopMediation();
      BannerHolder holder = (BannerHolder) d.this$0.delegate;
      BannerState state = holder.state;
      BannerSettings.Options options = state.options;
      BannerRequest.Params params = state.params;
      BannerRequest request = new BannerRequest(params, null);
      state.loader = new DefaultBannerLoader(options, request);
      holder.state.loader.load();
      return;
    }

    // The token is stored under this ad unit before any attempt runs, ahead of the loaded, failed
    // and shown reports.
    Reporter.getInstance().saveResponse(loader.adUnit, response.token);
    loader.waterfall.setResponse(response);
    loader.loadNext();
  }
}
