package com.google.android.gms.games.snapshot;

/** Stand-in for the Play Games snapshot contents; every contents object is a {@link SnapshotContentsEntity}. */
public interface SnapshotContents {
}
