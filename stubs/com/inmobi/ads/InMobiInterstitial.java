// Stand-in for the InMobi interstitial: loads from the SDK's fill switch; a show is displayed and
// dismissed, with callbacks on the main thread.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiInterstitial {
  public final long placementId;
  public final InterstitialAdEventListener listener;
  public boolean ready;

  public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener l) {
    this.placementId = placementId;
    this.listener = l;
  }

  public void load() {
    final boolean filled = InMobiSdk.fill;
    InMobiSdk.main.post(() -> {
      if (filled) {
        ready = true;
        listener.onAdLoadSucceeded(this);
      } else {
        listener.onAdLoadFailed(this,
            new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void show() {
    if (!ready) return;
    ready = false;
    InMobiSdk.main.post(() -> {
      listener.onAdWillDisplay(this);
      listener.onAdDisplayed(this);
      listener.onAdDismissed(this);
    });
  }
}
