package app.multiplayer.turnbased;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games turn-based match reference: one row of a match buffer's data holder. */
public final class TurnBasedMatchRef {
  public final DataHolder dataHolder;
  public final int position;
  public final int row;

  public TurnBasedMatchRef(DataHolder dataHolder, int position, int row) {
    this.dataHolder = dataHolder;
    this.position = position;
    this.row = row;
  }
}
