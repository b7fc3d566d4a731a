/*
 * Reads the manifest meta-data once and keeps it for the life of the process.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import util.AppContext;

/** The application's manifest meta-data. */
public class AppSettings {
  static AppSettings instance;

  /** May be null. */
  public Bundle extras;

  /**
   * Synchronized, so first calls that race build only one instance.
   */
  public static synchronized AppSettings get() {
    if (instance == null) {
      instance = new AppSettings();
      Context context = AppContext.instance.context;
      // If the lookup fails, extras stays null and the instance is still cached, so no retry
      // follows.
      try {
        instance.extras = context.getPackageManager()
            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    return instance;
  }
}
