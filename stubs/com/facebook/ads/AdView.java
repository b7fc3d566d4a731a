// Stand-in for the Audience Network banner view: an empty view that loads from the fill switch.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
  public final String placementId;
  public final AdSize size;
  public AdListener listener;

  public AdView(Context context, String placementId, AdSize size) {
    super(context);
    this.placementId = placementId;
    this.size = size;
  }

  /** Builder and config in one. */
  public class LoadConfig {
    public LoadConfig withAdListener(AdListener l) {
      listener = l;
      return this;
    }

    public LoadConfig build() {
      return this;
    }
  }

  public LoadConfig buildLoadAdConfig() {
    return new LoadConfig();
  }

  public void loadAd(LoadConfig config) {
    AudienceNetworkAds.load(this, () -> listener, () -> { });
  }

  public void destroy() {
    listener = null;
  }
}
