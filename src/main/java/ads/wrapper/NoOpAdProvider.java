package ads.wrapper;

import android.app.Activity;
import android.content.Context;

/**
 * Ad provider that always reports not ready and ignores show requests.
 */
public class NoOpAdProvider implements AdProvider {
  @Override
  public boolean isReady(Context context) {
    return false;
  }

  @Override
  public void show(Activity activity) {

  }
}
