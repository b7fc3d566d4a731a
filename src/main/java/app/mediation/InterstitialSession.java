package app.mediation;

import ads.proto.MediationEntry;

/**
 * Ties one attempt to its loader and waterfall entry.
 */
public class InterstitialSession implements MediatedInterstitial.InterstitialListener {
  public final InterstitialLoader loader;
  public final MediationEntry entry;
  public boolean clicked;

  public InterstitialSession(InterstitialLoader loader, MediationEntry entry) {
    this.loader = loader;
    this.entry = entry;
  }

  /**
   * Reports the failure and goes on with the next entry. After a NO_FILL, later entries use their
   * secondary unit id.
   */
  public void loadFailed(LoadError error) {
    Reporter.getInstance().loadFailed(loader.adUnit, entry.trackingData, error);
    if (error == LoadError.NO_FILL) {
      loader.useDefaultAdUnit = false;
    }
    loader.loadNext();
  }
}
