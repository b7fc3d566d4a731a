package core;

import android.app.Activity;

/** Starts or continues the session when an activity is created. */
public class SessionTracker extends common.SessionTracker {
  public SessionTracker(Activity activity) {
    update();
  }
}
