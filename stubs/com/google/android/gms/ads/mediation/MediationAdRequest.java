// Stand-in for the Play services mediation request (targeting; nothing is read from it).
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
