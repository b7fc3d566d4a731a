// Stand-in for the Unity Ads SDK: no network. A placement is ready once initialized while the
// static fill switch is on; a show is watched to the end, and callbacks arrive on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
  public enum FinishState {ERROR, SKIPPED, COMPLETED}

  public enum UnityAdsError {SHOW_ERROR}

  /** Whether ads are available; a test may set it. */
  public static boolean fill = true;
  public static String gameId;
  static IUnityAdsListener listener;
  static final Handler main = new Handler(Looper.getMainLooper());

  public static void initialize(Activity activity, String id, IUnityAdsListener l) {
    gameId = id;
    listener = l;
  }

  public static void setListener(IUnityAdsListener l) {
    listener = l;
  }

  public static boolean isReady(String placementId) {
    return gameId != null && fill;
  }

  /** Shows the default placement. */
  public static void show(Activity activity) {
    final boolean ready = isReady("video");
    main.post(() -> {
      if (listener == null) return;
      if (ready) {
        listener.onUnityAdsStart("video");
        listener.onUnityAdsFinish("video", FinishState.COMPLETED);
      } else {
        listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready");
      }
    });
  }
}
