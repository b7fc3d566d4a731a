package app.util;

import android.content.Context;
import android.content.res.Resources;

/** Dips to pixels; the system density serves until init gives the context's. */
public class DisplayUtils {
  protected static float density = Resources.getSystem().getDisplayMetrics().density;

  public static void init(Context context) {
    density = context.getResources().getDisplayMetrics().density;
  }

  public static int dpToPx(int dp) {
    return Math.round(dp * density);
  }
}
