package ads.wrapper;

/**
 * Settings for one ad source. Fields stay null, and weight stays 1.0, unless assigned.
 */
public class AdConfig {
  public enum AdNetwork {CHARTBOOST, UNITY, ADMOB, NONE}

  public String label;

  public String key;

  public double weight = 1d;

  public String appId;

  public String unitId;

}
