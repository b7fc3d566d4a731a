/*
 * Forwards a show request to the wrapped provider's delegate; UiThreadAdProvider.show hands it to
 * UiThread.execute.
 */
package ads.wrapper;

import android.app.Activity;

public final class ShowVideoTask implements Runnable {
  public final UiThreadAdProvider provider;
  public final Activity activity;

  public ShowVideoTask(UiThreadAdProvider provider, Activity activity) {
    this.provider = provider;
    this.activity = activity;
  }

  @Override
  public final void run() {
    provider.delegate.show(activity);
  }
}
