// Stand-in for the Play services ads client entry: makes native ad loader builders.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzwm {
  public static zzwm zzpu() {
    return new zzwm();
  }

  public zzwz zzb(Context context, String adUnitId, zzanc adapterCreator) {
    return new zzwz(adUnitId);
  }
}
