package com.google.android.gms.internal.games;

/** Stand-in for the Play Games client's internal binder-stub type. */
public interface zzed {
}
