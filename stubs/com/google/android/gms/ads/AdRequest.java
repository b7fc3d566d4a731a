// Stand-in for the Play services ads request: no network. Its static fill switch decides whether
// a load finds an ad, and the ads built on it call back on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
  /** Whether a load finds an ad; a test may set it. */
  public static boolean fill = true;
  public static final int ERROR_CODE_NO_FILL = 3;
  public static final Handler main = new Handler(Looper.getMainLooper());

  /** The request's internal form, handed to the loaders; here the request itself. */
  public final AdRequest a = this;
}
