/*
 * Handles the retry button of the failed sign-in dialog shown by GameServicesManager.b().
 */
package app.gameservices;

import android.content.DialogInterface;

import app.ads.Logger;

/** An onclick listener that signs in and executes a pending action */
public class RetryClickListener implements DialogInterface.OnClickListener {

  public final GameServicesManager manager;
  public final String actionName;
  public final GameServicesManager.PendingAction pendingAction;

  public RetryClickListener(GameServicesManager manager, String actionName, GameServicesManager.PendingAction pendingAction) {
    this.manager = manager;
    this.actionName = actionName;
    this.pendingAction = pendingAction;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Logs "ok" with value 1 under actionName, then puts back the action that b() cleared, so a
    // successful retry makes a() run it.
    Logger.logEvent("social", actionName, "ok", 1L);
    // retry signin
    manager.pendingAction = pendingAction;
    manager.runSignInOnUiThread();
  }
}
