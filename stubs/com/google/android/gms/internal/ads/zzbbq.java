// Stand-in for the Play services ads log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzbbq {
  public static void zzc(String message, Throwable t) {
    Log.e("Ads", message, t);
  }

  public static void zzd(String message, Throwable t) {
    Log.w("Ads", message, t);
  }
}
