package app.multiplayer.realtime;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games room reference: one row of a room buffer's data holder. */
public final class RoomRef {
  public final DataHolder dataHolder;
  public final int position;
  public final int row;

  public RoomRef(DataHolder dataHolder, int position, int row) {
    this.dataHolder = dataHolder;
    this.position = position;
    this.row = row;
  }
}
