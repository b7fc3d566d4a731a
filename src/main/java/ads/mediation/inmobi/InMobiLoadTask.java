package ads.mediation.inmobi;

import com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;

/**
 * Forwards an ad request status to the InMobi listener unless its flag is already set.
 */
public class InMobiLoadTask implements Runnable {
  public final InMobiAppBrainInterstitialAdapter.AdEventListener adapter;
  public final InMobiAdRequestStatus status;

  public InMobiLoadTask(InMobiAppBrainInterstitialAdapter.AdEventListener adapter, InMobiAdRequestStatus status) {
    this.adapter = adapter;
    this.status = status;
  }

  /**
   * adapter.loaded is read when the task runs, not when it was created.
   */
  @Override
  public void run() {
    // If the flag was set in between, the status is discarded.
    if (!adapter.loaded) {
      adapter.reportError(status);
    }
  }
}
