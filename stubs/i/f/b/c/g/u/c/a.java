package i.f.b.c.g.u.c;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Stand-in for the Play Games load-player-stats result: a status and the stats (null on failure). */
public final class a implements Result {
  public final Status status;
  public final i.f.b.c.g.u.a playerStats;

  public a(Status status, i.f.b.c.g.u.a playerStats) {
    this.status = status;
    this.playerStats = playerStats;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  public i.f.b.c.g.u.a getPlayerStats() {
    return playerStats;
  }
}
