/*
 * Broadcast receiver whose onReceive ignores every intent; NO_RESULT is a public zero constant.
 */
package ads.mediation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdReceiver extends BroadcastReceiver {
  public static final int NO_RESULT = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
