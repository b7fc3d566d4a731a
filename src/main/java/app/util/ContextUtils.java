/*
 * Context helpers: find the activity behind a context, and test the screen size class.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

public class ContextUtils {
  /** The activity behind a context, or null. */
  public static Activity getActivity(Context context) {
    // Unwraps one wrapper after another; a base context that is not a ContextWrapper ends the
    // search with null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  public static boolean isLargeScreen(Context context) {
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    // The size classes are ordered values, so LARGE and anything above it count.
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
