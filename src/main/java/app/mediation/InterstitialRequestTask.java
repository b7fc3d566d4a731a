/*
 * Sends the interstitial request for the loader's AdId through the shared AdRequester, creating
 * that instance on first use, with a RequestCallback bound to the loader to receive the reply.
 */
package app.mediation;

import common.proto.AdIdProto;

public class InterstitialRequestTask implements Runnable {

  public final InterstitialLoader loader;

  public InterstitialRequestTask(InterstitialLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    String message = "Interstitial request for: " + loader.adId;
    if (AdRequester.instance == null) {
      AdRequester.instance = new AdRequester();
    }
    AdRequester.instance.request(loader.adId, AdIdProto.Type.INTERSTITIAL,
        new RequestCallback(loader));
  }
}
