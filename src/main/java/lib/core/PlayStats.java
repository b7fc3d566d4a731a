package lib.core;

import com.google.android.gms.games.Games;

/** Counts events on the games service for the signed-in player. */
public class PlayStats {

  public static PlayStats get() {
    return new PlayStats();
  }

  public void increment(String name, int by) {
    Games.Events.increment(PlayServices.instance.getApiClient(), name, by);
  }
}
