/*
 * Routes an AdProvider's calls through UiThread. show posts a ShowVideoTask. isReady calls the
 * delegate directly when already on that thread; otherwise it posts a ReadyCheckTask and blocks on
 * a latch until the answer arrives.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Context;

import app.UiThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class UiThreadAdProvider implements AdProvider {
  public AdProvider delegate;

  public UiThreadAdProvider(AdProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean isReady(Context context) {
    if (UiThread.isCurrent()) {
      return delegate.isReady(context);
    }
    CountDownLatch latch = new CountDownLatch(1);
    AtomicBoolean result = new AtomicBoolean();
    UiThread.execute(new ReadyCheckTask(this, result, context, latch));
    try {
      // Waits at most one second. On timeout or interrupt the flag still holds its initial false
      // unless the task has already finished.
      latch.await(1, TimeUnit.SECONDS);
    } catch (InterruptedException ignored) {
    }
    return result.get();
  }

  @Override
  public void show(Activity activity) {
    UiThread.execute(new ShowVideoTask(this, activity));
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("UiThreadVideoAdsWrapper{");
    sb.append(delegate);
    sb.append('}');
    return sb.toString();
  }
}
