package ads.wrapper;

/**
 * Declares no methods. UnityAdsAdapter casts it to MainActivity.RewardListener to grant rewards.
 */
public interface AdCallback {
}
