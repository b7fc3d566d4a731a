/*
 * Converts dp to pixels with the density inherited from DisplayUtils.
 */
package util;

import app.util.DisplayUtils;

public class Dips extends DisplayUtils {
  public static int px(float dp) {
    // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.
    return Math.round(dp * density);
  }
}
