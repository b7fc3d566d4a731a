/*
 * Starts a user-initiated sign-in on the UI thread: it zeroes the stored sign-in cancellation
 * count, marks the sign-in as clicked, and then either reports success at once, resolves a stored
 * connection problem, or connects.
 */
package app.gameservices;

import android.content.SharedPreferences;

import app.gamehelper.GameHelper;

public final class ResetSignInTask implements Runnable {
  public final GameHelper helper;

  public ResetSignInTask(GameHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void run() {
    GameHelper helper = this.helper;
    helper.appContext.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit().putInt("KEY_SIGN_IN_CANCELLATIONS", 0).commit();
    helper.signInCancelled = false;
    helper.signInClicked = true;
    if (helper.apiClient.isConnected()) {
      helper.notifyListener(true);
      return;
    }
    // If a connection attempt is already running, nothing more is started and that attempt is left
    // to finish.
    if (!helper.connecting) {
      helper.userInitiatedSignIn = true;
      if (helper.connectionResult != null) {
        helper.connecting = true;
        helper.resolveConnectionResult();
      }
      else {
        helper.connecting = true;
        helper.connect();
      }
    }
  }
}
