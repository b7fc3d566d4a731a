// Stand-in for the cross-promotion SDK's context helper (StreakScreen): the context a request is
// made from, here the activity itself.
package h;

import android.app.Activity;
import android.content.Context;

public class p0 {
  public static Context f(Activity activity) {
    return activity;
  }
}
