package app.multiplayer.realtime;

import android.os.Bundle;

/** Stand-in for the Play Games room configuration base, with the auto-match criteria maker (a). */
public abstract class RoomConfig {
  public static Bundle a(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
    Bundle criteria = new Bundle();
    criteria.putInt("min_automatch_players", minAutoMatchPlayers);
    criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
    criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
    return criteria;
  }
}
