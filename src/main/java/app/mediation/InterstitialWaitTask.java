package app.mediation;

/**
 * Ends the wait for timed-out attempts: no fill, unless one loaded meanwhile.
 */
public class InterstitialWaitTask implements Runnable {
  public final InterstitialLoader loader;

  public InterstitialWaitTask(InterstitialLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    InterstitialQueue q = loader.interstitials;
    if (!(loader.destroyed || q.ready != null || q.shown)) {
      Reporter.getInstance().noFill(loader.adUnit);
      loader.destroy();
      loader.listener.onAdFailedToLoad(LoadError.NO_FILL);
    }
  }
}
