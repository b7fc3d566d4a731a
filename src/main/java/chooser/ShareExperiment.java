package chooser;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.ads.Logger;

/** The share experiment: the system chooser reports the target the player picked. */
public final class ShareExperiment {

  /** Logs the package of the chosen share target under share_experiment. */
  public static class ShareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
      Logger.logEvent("share_experiment", "share_target", chosen.getPackageName(), 1);
    }
  }
}
