/*
 * Reaches the package manager through AppContext.instance, so that must be set before any package
 * query, and opens a package's store page by a view intent.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Store pages and package queries. */
public class StoreLauncher {
  public static PackageManager packageManager() {
    return AppContext.instance.context.getPackageManager();
  }

  public static PackageManager getPackageManager() {
    return packageManager();
  }

  /**
   * A package counts as installed exactly when getPackageInfo finds it; NameNotFoundException
   * becomes false.
   */
  public static boolean isAppInstalled(String packageName) {
    try {
      packageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Opens the store page of a package, or its web page when no store app is there. */
  public static void openStorePage(Context context, String packageName, String source) {
    // The source is URL-encoded inside the referrer, so source feedback gives
    // referrer=utm_source%3Dfeedback.
    String query = "?id=" + packageName + "&referrer=utm_source%3D" + Uri.encode(source);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query));
    // NEW_TASK lets a context that is not an activity start the page.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Reuses the same intent, flags and query with the web address when no app handles the
      // market scheme.
      intent.setData(Uri.parse("https://play.google.com/store/apps/details" + query));
      context.startActivity(intent);
    }
  }
}
