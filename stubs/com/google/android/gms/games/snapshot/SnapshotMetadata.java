package com.google.android.gms.games.snapshot;

/** Stand-in for the Play Games snapshot metadata: the snapshot's id. */
public final class SnapshotMetadata {
  public final String snapshotId;

  public SnapshotMetadata(String snapshotId) {
    this.snapshotId = snapshotId;
  }

  public String getSnapshotId() {
    return snapshotId;
  }
}
