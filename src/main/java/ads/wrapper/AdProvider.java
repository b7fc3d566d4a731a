/*
 * Ad source contract: check readiness with a Context, then show in an Activity.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Context;

public interface AdProvider {
  boolean isReady(Context context);

  void show(Activity activity);
}
