/*
 * Schedules alarms that broadcast to GaldefenNotificationsReceiver a set time after the last
 * recorded activity. A scheduler holds registrations keyed by request code, plus a set of request
 * codes that the constructor requires to share no key with that map. The static instance must be
 * assigned before getInstance is called. schedule reads the last activity time in seconds from the
 * default shared preferences, skips delays that have already run out, and replaces any pending
 * alarm for the same request code with one for the remaining time.
 */
package app.galdefen;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.zalnonex.game.notifications.GaldefenNotificationsReceiver;

import util.Asserts;

import app.Configuration;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Schedules re-engagement notification alarms relative to the time of the last recorded activity.
 */
public class GaldefenScheduler {
  /**
   * Shared instance returned by getInstance, which asserts that it is non-null first.
   */
  public static GaldefenScheduler instance;

  public final Context appContext;
  public final AlarmManager alarmManager;
  public final NotificationManager notificationManager;

  public final Map<Integer, Registration> registrations;
  public final Set<Integer> requestCodes;
  public boolean installed;

  public GaldefenScheduler(Context context, Map<Integer, Registration> registrations, Set<Integer> requestCodes) {
    Set<Integer> registeredCodes = registrations.keySet();
    // None of the given request codes may already be registered.
    boolean disjoint = true;
    Iterator<Integer> iterator = requestCodes.iterator();
    while (iterator.hasNext()) {
      if (registeredCodes.contains(iterator.next())) {
        disjoint = false;
        break;
      }
    }
    Asserts.check(disjoint, null);
    this.appContext = context.getApplicationContext();
    this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    this.registrations = registrations;
    this.requestCodes = requestCodes;
  }

  public static GaldefenScheduler getInstance() {
    Asserts.check(instance != null, "Make sure install is called in your application onCreate()");
    return instance;
  }

  public final PendingIntent createPendingIntent(int requestCode, Bundle extras) {
    Intent startIntent = new Intent(appContext, GaldefenNotificationsReceiver.class);
    startIntent.putExtras(extras);
    // Put after the caller's extras, so this key wins over any extra with the same name.
    startIntent.putExtra("ren.request_code", requestCode);
    // FLAG_UPDATE_CURRENT makes a later call with the same request code reuse the pending intent
    // and refresh its extras, so the cancel in schedule matches the alarm set earlier for that
    // code.
    return PendingIntent.getBroadcast(appContext, requestCode, startIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  public static class Registration {
    public final int requestCode;
    public final Configuration config;

    public Registration(int requestCode, Configuration config) {
      Asserts.check(requestCode >= 0, null);
      this.requestCode = requestCode;
      this.config = config;
    }
  }

  public void schedule(int requestCode, int delay) {
    int timeNowSecs = (int) (System.currentTimeMillis() / 1000);

    // Only schedule if the delay, counted from the last activity, hasn't passed yet.
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    // With no stored time the default is now, so the full delay is used.
    int lastLaunchTimeSeconds = sharedPrefs.getInt("last_activity", timeNowSecs);
    if (lastLaunchTimeSeconds + delay <= timeNowSecs) {
      return;
    }

    // Remaining delay: with last 1000, delay 600 and now 1300, this gives 1000 - 1300 + 600 = 300
    // seconds; with now 1600 the check above has already returned.
    delay = lastLaunchTimeSeconds - timeNowSecs + delay;

    Bundle extras = new Bundle();
    boolean validRequestCode = requestCode >= 0;
    if (!validRequestCode) {
      Asserts.fail("Request code must be >= 0, but is " + requestCode);
    }
    if (validRequestCode) {
      if (registrations.containsKey(requestCode)) {
        Registration registration = registrations.get(requestCode);
        Asserts.check(true, null);
        PendingIntent pendingIntent = createPendingIntent(registration.requestCode, extras);
        alarmManager.cancel(pendingIntent);
        // Cancelling first drops any alarm already set for this code. Elapsed realtime ignores
        // wall-clock changes, and the wakeup type wakes the device; the long literal keeps delay *
        // 1000 from overflowing int.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (delay * 1000L),
            pendingIntent);
        String href = registration.config.href;
      } else {
        Asserts.fail("No galdefen registered for request-code " + requestCode);
      }
    }
  }

}
