package i.f.b.c.g.u;

/**
 * Stand-in for the Play Games player stats: churn probability (B), average session length in
 * minutes (f1), days since last played (V0), purchases (l0), sessions (F), session percentile (j0),
 * spend percentile (K), spend probability (k0). -1 means unknown.
 */
public final class a {
  public float churnProbability = -1;
  public float averageSessionLength = -1;
  public int daysSinceLastPlayed = -1;
  public int numberOfPurchases = -1;
  public int numberOfSessions = -1;
  public float sessionPercentile = -1;
  public float spendPercentile = -1;
  public float spendProbability = -1;

  public float B() {
    return churnProbability;
  }

  public float f1() {
    return averageSessionLength;
  }

  public int V0() {
    return daysSinceLastPlayed;
  }

  public int l0() {
    return numberOfPurchases;
  }

  public int F() {
    return numberOfSessions;
  }

  public float j0() {
    return sessionPercentile;
  }

  public float K() {
    return spendPercentile;
  }

  public float k0() {
    return spendProbability;
  }
}
