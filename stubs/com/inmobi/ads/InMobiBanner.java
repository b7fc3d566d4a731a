// Stand-in for the InMobi banner: an empty view that loads from the SDK's fill switch.
package com.inmobi.ads;

import android.app.Activity;
import android.view.View;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiBanner extends View {
  public final long placementId;
  public BannerAdEventListener listener;

  public InMobiBanner(Activity activity, long placementId) {
    super(activity);
    this.placementId = placementId;
  }

  public void setListener(BannerAdEventListener l) {
    listener = l;
  }

  public void load() {
    // No ad is requested; the result follows the fill switch as read now.
    final boolean filled = InMobiSdk.fill;
    InMobiSdk.main.post(() -> {
      if (listener == null) return;
      if (filled) {
        listener.onAdLoadSucceeded(this);
      } else {
        listener.onAdLoadFailed(this,
            new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
      }
    });
  }
}
