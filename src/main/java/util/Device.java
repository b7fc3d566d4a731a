/*
 * Inherits the MainThread helpers and tells tablets apart through ContextUtils.isLargeScreen.
 */
package util;

import android.content.Context;

import app.util.ContextUtils;

public class Device extends MainThread {
  public static boolean isTablet(Context context) {
    return ContextUtils.isLargeScreen(context);
  }
}
