package app.gameservices;

import android.content.DialogInterface;

import app.ads.Logger;

/** An onclick listener that disables auto login */
public class CancelClickListener implements DialogInterface.OnClickListener {
  public final GameServicesManager manager;
  public final String actionName;

  public CancelClickListener(GameServicesManager manager, String actionName) {
    this.manager = manager;
    this.actionName = actionName;
  }

  /**
   * Turns off connectOnStart, which onStart reads and a() sets again after the next successful
   * sign-in. The click logs "cancel" with 0.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    Logger.logEvent("social", actionName, "cancel", 0L);
    manager.prefs.edit().putBoolean("connectOnStart", false).apply();
  }
}
