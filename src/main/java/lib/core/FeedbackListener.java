package lib.core;

import android.app.Activity;

import app.interstitial.InterstitialManager;

/** Finishes the activity once the exit interstitial is closed, or was not shown at all. */
public class FeedbackListener implements InterstitialManager.CloseListener {
  public final Activity activity;

  public FeedbackListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClose(boolean shown) {
    activity.finish();
  }
}
