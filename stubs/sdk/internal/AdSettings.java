// Stand-in for the mediation SDK's ad settings: whether its ads are on.
package sdk.internal;

public class AdSettings {
  public boolean adsEnabled = true;

  public static class Current {
    public static AdSettings value = new AdSettings();
  }
}
