package com.google.android.gms.games.snapshot;

/** Stand-in for the Play Games snapshot metadata change; only the empty change is used. */
public final class SnapshotMetadataChange {
  public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange();
}
