package app.feedback;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity in front, for reports. */
public class FeedbackHelper {
  public static WeakReference<Activity> current = new WeakReference<>(null);

  public static void attach(Activity activity) {
    current = new WeakReference<>(activity);
  }
}
