package com.google.android.gms.games.snapshot;

import java.io.IOException;

/** Stand-in for the Play Games snapshot contents: a byte buffer held in memory. */
public final class SnapshotContentsEntity implements SnapshotContents {
  public byte[] bytes;

  public SnapshotContentsEntity(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] readFully() throws IOException {
    return bytes.clone();
  }

  public boolean writeBytes(byte[] content) {
    bytes = content.clone();
    return true;
  }
}
