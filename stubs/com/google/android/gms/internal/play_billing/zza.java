package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for the Play Billing client library's internal logger (obfuscated name kept).
 */
public final class zza {

    /** Verbose log. */
    public static void zza(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Warning log. */
    public static void zzb(String tag, String msg) {
        Log.w(tag, msg);
    }
}
