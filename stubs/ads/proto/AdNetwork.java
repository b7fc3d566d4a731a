// Stand-in for the mediation protocol's network list; the ordinals pick the adapter.
package ads.proto;

public enum AdNetwork {
  UNKNOWN, APPBRAIN, ADMOB, FACEBOOK, CHARTBOOST, INMOBI, MOPUB
}
