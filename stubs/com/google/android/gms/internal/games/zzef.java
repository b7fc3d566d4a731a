package com.google.android.gms.internal.games;

/** Stand-in for the Play Games client's internal binder-stub source: zzba() makes a stub. */
public abstract class zzef {
  public abstract zzed zzba();
}
