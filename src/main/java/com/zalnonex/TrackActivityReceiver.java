/*
 * Unwraps an activity intent carried inside a notification broadcast and checks that it resolves
 * to an activity in this same package. If the app's version code is below the sender's minimum, it
 * sends the user to the store page; otherwise it starts the activity. Each outcome is logged under
 * "notification" with the broadcast's label.
 */
package com.zalnonex;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.zalnonex.waterflow.R;

import util.AppConfig;
import util.StoreLauncher;

import app.ads.Logger;

/** Receiver class that is used to track that a gcm notification resulted in
 * an activity start. */
public class TrackActivityReceiver extends BroadcastReceiver {
  public static final String className = TrackActivityReceiver.class.getName();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The wrapped intent arrives as a Parcelable under EXTRA_INTENT, and a missing or non-Intent
    // extra ends the broadcast with nothing started.
    Parcelable parcelable = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    if (parcelable == null) {
      return;
    }
    if (!(parcelable instanceof Intent)) {
      parcelable.getClass().getName();
      return;
    }
    Intent startIntent = (Intent) parcelable;
    // Resolving first and then pinning the resolved component means only an activity in this
    // package can be launched.
    ComponentName target = startIntent.resolveActivity(context.getPackageManager());
    if (target == null || !context.getPackageName().equals(target.getPackageName())) {
      return;
    }
    startIntent.setComponent(target);
    // Clearing the URI grant flags stops the relaunched intent from passing URI read or write
    // permissions to the activity.
    startIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
    // String.valueOf turns a missing label into the text "null" instead of a null reference.
    String label = String.valueOf(intent.getStringExtra("label"));
    // A missing min_version defaults to 0, so any non-negative version code passes the check
    // below.
    int minVersion = intent.getIntExtra("min_version", 0);
    if (AppConfig.getInstance().versionCode < minVersion) {
      Toast.makeText(context, R.string.please_update, Toast.LENGTH_LONG).show();
      StoreLauncher.openStorePage(
          context, AppConfig.getInstance().packageName, "gcm-notification");
      Logger.logEvent("notification", "googleplay", label, 1L);
      return;
    }
    Logger.logEvent("notification", "open", label, 1L);
    // NEW_TASK is needed because a receiver's context is not an activity.
    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(startIntent);
  }
}
