/*
 * Static state shared by update checks: checking marks a check in progress, and status holds the
 * last outcome, null before any check.
 */
package core;

import android.content.Context;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** State of the once-a-day update check. */
public class UpdateChecker {
  public static final Lock LOCK = new ReentrantLock();
  public static volatile boolean checking;
  public static volatile UpdateStatus status;

  public final Context context;

  public UpdateChecker(Context context) {
    // Keeps the application context, so holding a checker keeps no activity alive.
    this.context = context.getApplicationContext();
  }
}
