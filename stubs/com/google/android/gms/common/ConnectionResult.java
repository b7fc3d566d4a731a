package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for the Play services connection result: an error code and, when the player can fix it,
 * the sign-in screen to start (an intent that only a test answers, through onActivityResult).
 */
public class ConnectionResult {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

  public final int errorCode;
  public final Intent resolution;

  public ConnectionResult(int errorCode, Intent resolution) {
    this.errorCode = errorCode;
    this.resolution = resolution;
  }

  public boolean hasResolution() {
    return resolution != null;
  }

  public void startResolutionForResult(Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if (!hasResolution()) {
      throw new IntentSender.SendIntentException("no resolution");
    }
    activity.startActivityForResult(resolution, requestCode);
  }
}
