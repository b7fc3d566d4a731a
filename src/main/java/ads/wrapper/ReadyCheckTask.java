/*
 * Runs the delegate's isReady check, stores the answer in the shared flag and releases the latch
 * that UiThreadAdProvider.isReady waits on.
 */
package ads.wrapper;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReadyCheckTask implements Runnable {
  public final UiThreadAdProvider provider;
  public final AtomicBoolean result;
  public final Context context;
  public final CountDownLatch latch;

  public ReadyCheckTask(UiThreadAdProvider provider, AtomicBoolean result, Context context,
      CountDownLatch latch) {
    this.provider = provider;
    this.result = result;
    this.context = context;
    this.latch = latch;
  }

  @Override
  public final void run() {
    result.set(provider.delegate.isReady(context));
    // The result is set before the countdown so that a woken waiter reads it.
    latch.countDown();
  }
}
