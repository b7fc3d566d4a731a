package app.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play Games room configuration builder; the second constructor argument is unused. */
public final class RoomConfigBuilder {
  public final RoomUpdateListener roomUpdateListener;
  public RoomEventListener roomEventListener;
  public RealTimeMessageListener messageListener;
  /** The invitation id when joining. */
  public String description;
  /** -1: any variant. */
  public int variant = -1;
  public final List<String> invitedPlayerIds = new ArrayList<>();
  public Bundle autoMatchCriteria;

  public RoomConfigBuilder(RoomUpdateListener roomUpdateListener, Object unused) {
    this.roomUpdateListener = roomUpdateListener;
  }
}
