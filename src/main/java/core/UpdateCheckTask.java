/*
 * Runs one update check. On success it stores the check time and the minimum version, then
 * compares that version with the installed version code. On any exception it stores the failure
 * time instead. Either way it clears the checking flag.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Asks the version service for the lowest supported version and stores the answer as "minver",
 * or the time of the failure.
 */
public class UpdateCheckTask implements Runnable {
  public final UpdateChecker checker;

  public UpdateCheckTask(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  public void run() {
    Context context = checker.context;
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    try {
      int minver = VersionService.minimumVersion();
      int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      preferences.edit()
          .putLong("lastUpdateCheck", System.currentTimeMillis())
          .putString("minver", Integer.toString(minver))
          .apply();
      // For example, installed 41 with minimum 42 gives OUTDATED, while 42 with 42 gives
      // UP_TO_DATE.
      UpdateChecker.status = versionCode < minver ? UpdateStatus.OUTDATED : UpdateStatus.UP_TO_DATE;
    } catch (Exception e) {
      preferences.edit().putLong("lastFailedCheck", System.currentTimeMillis()).apply();
      UpdateChecker.status = UpdateStatus.FAILED;
    } finally {
      // Cleared under LOCK in finally, so a failed check still lets the next check start.
      UpdateChecker.LOCK.lock();
      try {
        UpdateChecker.checking = false;
      } finally {
        UpdateChecker.LOCK.unlock();
      }
    }
  }
}
