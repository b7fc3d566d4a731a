package app.multiplayer;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games invitation buffer over a data holder's rows. */
public final class MatchBuffer {
  public final DataHolder dataHolder;

  public MatchBuffer(DataHolder dataHolder) {
    this.dataHolder = dataHolder;
  }
}
