/*
 * Both entry points post to the same background looper, so tasks run one at a time, in the order
 * they were posted.
 */
package core;

import android.os.Handler;
import android.os.HandlerThread;

/** One background thread that runs queued tasks in order. */
public class TaskRunner {
  public static final Handler background;

  static {
    // Started at class load and never quit, so it lives as long as the process.
    HandlerThread thread = new HandlerThread("background");
    thread.start();
    background = new Handler(thread.getLooper());
  }

  public static void run(Runnable task) {
    background.post(task);
  }

  public static void enqueue(Runnable task) {
    background.post(task);
  }
}
