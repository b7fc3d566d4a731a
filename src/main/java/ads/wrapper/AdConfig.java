/*
 * Public, mutable ad settings: per-network identifiers, a weight that defaults to 1, and a video
 * ad probability.
 */
package ads.wrapper;

public class AdConfig {
  public enum AdNetwork {CHARTBOOST, UNITY, ADMOB, NONE}

  public String label;

  public String key;

  public double weight = 1d;

  public String appId;

  public String unitId;

  public String chartboostAppId;

  public String chartboostSignature;

  public String unityGameId;

  public String admobRewardedAdId;

  public double videoAdProbability;

}
