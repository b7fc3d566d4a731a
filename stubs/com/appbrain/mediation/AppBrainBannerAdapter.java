// Stand-in for the mediation SDK's banner adapter interface.
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import app.mediation.LoadError;

public interface AppBrainBannerAdapter {
  /** Listener of one banner load. */
  interface a {
    void onClicked();

    void onFailed(LoadError error);

    void onLoaded();
  }

  interface BannerListener extends a {
  }

  View getView();

  boolean loadBanner(Context context, String params, a listener);

  void onPause();

  void onResume();

  void onDestroy();
}
