package com.google.android.gms.games.snapshot;

/** Stand-in for an opened Play Games snapshot: its metadata and contents. */
public final class Snapshot {
  public final SnapshotMetadata metadata;
  public final SnapshotContentsEntity contents;

  public Snapshot(String snapshotId, byte[] bytes) {
    this.metadata = new SnapshotMetadata(snapshotId);
    this.contents = new SnapshotContentsEntity(bytes);
  }

  public SnapshotContents getSnapshotContents() {
    return contents;
  }

  public SnapshotMetadata getMetadata() {
    return metadata;
  }
}
