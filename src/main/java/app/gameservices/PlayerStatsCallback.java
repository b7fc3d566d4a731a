/*
 * Handles the asynchronous player-stats result that GameServicesManager requests after sign-in,
 * logging eight stats through reportPlayerStat when the load succeeds.
 */
package app.gameservices;

import com.google.android.gms.common.api.Result;

import i.f.b.c.c.i.j_2;

/**
 * This callback reports the loaded player stats
 */
public class PlayerStatsCallback implements j_2 {
  public final GameServicesManager manager;

  public PlayerStatsCallback(GameServicesManager manager) {
    this.manager = manager;
  }

  @Override
  public void onResult(Result loaded) {
    // The incoming Result is cast without a check, so it must be the player-stats result type the
    // manager requested.
    i.f.b.c.g.u.c.a result = (i.f.b.c.g.u.c.a) loaded;

    if (result.getStatus().isSuccess()) {
      i.f.b.c.g.u.a stats = result.getPlayerStats();
      if (stats != null) {
        // Each value is multiplied before being truncated to a long: 100 for churn and the
        // percentile and probability entries, 60 for session_seconds, 1 for the rest; a
        // session_seconds value of 2.5 logs 150.
        GameServicesManager.reportPlayerStat(manager, "churn", stats.B(), 100f);
        GameServicesManager.reportPlayerStat(manager, "session_seconds", stats.f1(), 60f);
        GameServicesManager.reportPlayerStat(manager, "last_played_days", stats.V0(), 1f);
        GameServicesManager.reportPlayerStat(manager, "purchases", stats.l0(), 1f);
        GameServicesManager.reportPlayerStat(manager, "sessions", stats.F(), 1f);
        GameServicesManager.reportPlayerStat(manager, "session_percentile", stats.j0(), 100f);
        GameServicesManager.reportPlayerStat(manager, "spend_percentile", stats.K(), 100f);
        GameServicesManager.reportPlayerStat(manager, "spend_probability", stats.k0(), 100f);
      }
    } else {
      String tag = GameServicesManager.TAG;
    }
  }
}
