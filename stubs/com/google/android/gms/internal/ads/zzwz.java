// Stand-in for the Play services native ad loader builder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzwz {
  public final String adUnitId;
  public zzags listener;

  public zzwz(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void zza(zzags l) throws RemoteException {
    listener = l;
  }

  /** Builds the loader; here the builder itself. */
  public zzwz zzqf() throws RemoteException {
    return this;
  }
}
