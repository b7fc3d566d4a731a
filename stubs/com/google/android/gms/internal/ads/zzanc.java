// Stand-in for the Play services mediation adapter creator (holds nothing).
package com.google.android.gms.internal.ads;

public class zzanc {
}
