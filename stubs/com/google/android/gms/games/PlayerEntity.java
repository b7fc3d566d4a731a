package com.google.android.gms.games;

/** Stand-in for a Play Games player record; only its type is used. */
public final class PlayerEntity {
}
