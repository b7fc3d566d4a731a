package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.realtime.Rooms;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.multiplayer.realtime.RoomClient;

/**
 * Stand-in for the Play Games facade, held in memory with no network: the API key (f) and games
 * scope (d), the options type (a), achievements (h_4), leaderboards (i_3), players (k), real-time
 * rooms (j), player stats (m), events and saved games. The service screens are intents that nothing
 * here answers.
 */
public final class Games {
  public static final Scope d = new Scope("https://www.googleapis.com/auth/games");
  public static final i.f.b.c.c.i.a f = new i.f.b.c.c.i.a(options -> Collections.singletonList(d));
  public static final Achievements h_4 = new Achievements();
  public static final Leaderboards i_3 = new Leaderboards();
  public static final Players k = new Players();
  public static final Stats m = new Stats();
  public static final RoomClient j = new Rooms();
  public static final Events Events = new Events();
  public static final Snapshots Snapshots = new Snapshots();

  /** The games API options; the defaults are all the app asks for. */
  public static final class a {
  }

  public static final class Achievements {
    public Intent getAchievementsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }
  }

  public static final class Leaderboards {
    /** Best score per leaderboard id. */
    public final Map<String, Long> scores = new HashMap<>();

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
      Long best = scores.get(leaderboardId);
      if (best == null || score > best) {
        scores.put(leaderboardId, score);
      }
    }
  }

  public static final class Players {
    public String getCurrentPlayerId(GoogleApiClient client) {
      return client.playerId;
    }
  }

  public static final class Stats {
    /** The signed-in player's stats as the service holds them; all unknown (-1) until a test sets them. */
    public i.f.b.c.g.u.a playerStats = new i.f.b.c.g.u.a();

    public PendingResult<i.f.b.c.g.u.c.a> loadPlayerStats(GoogleApiClient client, boolean forceReload) {
      if (!client.isConnected()) {
        return new PendingResult<>(new i.f.b.c.g.u.c.a(new Status(1, 4, null, null), null));
      }
      return new PendingResult<>(new i.f.b.c.g.u.c.a(new Status(1, 0, null, null), playerStats));
    }
  }

  public static final class Events {
    /** Count per event id. */
    public final Map<String, Integer> counts = new HashMap<>();

    public synchronized void increment(GoogleApiClient client, String eventId, int incrementAmount) {
      Integer count = counts.get(eventId);
      counts.put(eventId, (count == null ? 0 : count) + incrementAmount);
    }
  }
}
