// Stand-in for the mediation SDK's remote config: reads the app's settings store; a missing or
// unreadable value gives the default.
package sdk.internal;

public class RemoteConfig {
  public static class Holder {
    public static final RemoteConfig instance = new RemoteConfig();
  }

  public int getInt(String key, int defValue) {
    try {
      return Integer.parseInt(e.f.b.e_2.D().get(key, null));
    } catch (RuntimeException e) {
      return defValue;
    }
  }

  public double getDouble(String key, double defValue) {
    try {
      return Double.parseDouble(e.f.b.e_2.D().get(key, null));
    } catch (RuntimeException e) {
      return defValue;
    }
  }
}
