package util;

import android.os.Handler;
import android.os.Looper;

import common.Checks;

/** The main thread and its handler. */
public class MainThread {
  public static final Handler handler = new Handler(Looper.getMainLooper());
  public static final Handler mainHandler = handler;

  public static boolean isUiThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static boolean isCurrent() {
    return isUiThread();
  }

  public static void assertMain() {
    if (!isUiThread()) {
      Checks.fail("not on the main thread");
    }
  }

  public static void post(Runnable task) {
    handler.post(task);
  }

  public static void execute(Runnable task) {
    handler.post(task);
  }

  /** Runs now when on the main thread, else later on it. */
  public static void runOnUiThread(Runnable task) {
    if (isUiThread()) {
      task.run();
    } else {
      handler.post(task);
    }
  }
}
