// Stand-in for the InMobi SDK entry point: no network. Loads fill from the static fill switch, and
// callbacks arrive on the main thread.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InMobiSdk {
  /** Whether a load finds an ad; a test may set it. */
  public static boolean fill = true;
  public static String accountId;
  public static final Handler main = new Handler(Looper.getMainLooper());

  public static void init(Context context, String id) {
    accountId = id;
  }
}
