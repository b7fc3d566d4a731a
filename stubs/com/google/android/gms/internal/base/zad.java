package com.google.android.gms.internal.base;

/** Stand-in for a Play services internal type that zab only holds in an unused field. */
public class zad {
}
