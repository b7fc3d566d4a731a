// Stand-in for the Audience Network SDK entry point: no network. Loads fill from the static fill
// switch, and callbacks arrive on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AudienceNetworkAds {
  /** Whether a load finds an ad; a test may set it. */
  public static boolean fill = true;
  static boolean initialized;
  static final Handler main = new Handler(Looper.getMainLooper());

  public static boolean isInitialized(Context context) {
    return initialized;
  }

  public static void initialize(Context context) {
    initialized = true;
  }

  /** Reports the load outcome to the ad's listener of the moment (none once destroyed). */
  static void load(final Ad ad, final Supplier<? extends AdListener> current, final Runnable onFill) {
    final boolean filled = fill;
    main.post(() -> {
      AdListener listener = current.get();
      if (listener == null) return;
      if (filled) {
        onFill.run();
        listener.onAdLoaded(ad);
      } else {
        listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
      }
    });
  }
}
