package ads.mediation;

import app.mediation.LoadError;

/**
 * Listener of one AdManager: the load outcome of its waterfall and the life of a shown ad.
 */
public interface InterstitialCallback {
  void onAdLoaded();

  void onAdClicked();

  void onAdClosed(boolean clicked);

  void onAdFailedToLoad(LoadError error);

  void onAdOpened();
}
