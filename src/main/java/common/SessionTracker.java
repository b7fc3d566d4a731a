package common;

import android.content.Intent;
import android.os.Bundle;

import core.ActivityHelper;

/**
 * The user's session: it starts on first use and again after the app was left alone for half an
 * hour.
 */
public class SessionTracker {
  static final long SESSION_GAP = 30 * 60 * 1000L;

  /** Start of the current session, in milliseconds. */
  public static long sessionStart;
  static long lastActive;

  public static synchronized void update() {
    long now = System.currentTimeMillis();
    if (now - lastActive > SESSION_GAP) {
      sessionStart = now;
    }
    lastActive = now;
  }

  /** A lifecycle client that ignores every event it does not override. */
  public abstract static class ActivityListener implements ActivityHelper.Client {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
  }
}
