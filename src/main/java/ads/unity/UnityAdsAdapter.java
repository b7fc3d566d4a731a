/*
 * Adapts the Unity Ads SDK to AdProvider. Readiness is checked for the rewardedVideo placement,
 * show goes straight to UnityAds.show, and a COMPLETED finish reaches the callback as a reward.
 * The SDK listener is registered in onResume, so finish events reach the callback only after
 * onResume has run.
 */
package ads.unity;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ads.wrapper.AdCallback;
import ads.wrapper.AdProvider;
import app.ActivityHooks;

public class UnityAdsAdapter extends ActivityHooks.Listener implements AdProvider {
  public final AdCallback callback;

  public UnityAdsAdapter(Activity activity, AdCallback callback) {
    this.callback = callback;
  }

  public IUnityAdsListener listener = new IUnityAdsListener() {
    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

    @Override
    public void onUnityAdsFinish(String placement, UnityAds.FinishState finishState) {
      // Only a completed view grants the reward.
      if (finishState == UnityAds.FinishState.COMPLETED) {
        // The placement is not forwarded, and each completed view reports an empty reward string.
        callback.onReward("");
      }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
  };

  @Override
  public boolean isReady(Context context) {
    return UnityAds.isReady("rewardedVideo");
  }

  @Override
  public void show(Activity activity) {
    UnityAds.show(activity);
  }

  @Override
  public void onResume() {
    UnityAds.setListener(listener);
  }
}
