package ads.wrapper;

/**
 * Receives the reward of a watched rewarded video.
 */
public interface AdCallback {
  void onReward(String reward);
}
