/*
 * Robolectric tests of the return reminders MainActivity schedules: pausing arms alarms one day
 * and one week from the last activity, resuming cancels them, and a fired alarm posts a
 * notification only while the game is hidden. Tests read the armed alarms from the AlarmManager
 * shadow, fire their PendingIntents by hand and idle the main looper so the broadcast is handled.
 * The notification is always looked up under the same id, so whichever alarm fired last decides
 * what is read.
 */
package com.zalnonex.libpipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.zalnonex.waterflow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
  final Application app = RuntimeEnvironment.getApplication();
  final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

  @Before
  @After
  public void setUp() {
    // Shares MainActivityTest's reset of static state.
    MainActivityTest.freshProcess();
  }

  /** Seconds from now to each armed alarm, soonest first (the app counts in wall-clock seconds, so a
   *  second may tick between the activity's time and the scheduling: checks allow that one). */
  long[] armedInSeconds() {
    // Trigger time minus elapsedRealtime, in ms, rounded to seconds and sorted ascending: an alarm
    // 86,400,400 ms ahead reads as 86400.
    return shadowOf(alarms).getScheduledAlarms().stream()
        .mapToLong(a -> Math.round((a.triggerAtTime - SystemClock.elapsedRealtime()) / 1000.0)).sorted().toArray();
  }

  /** The player leaves the game and the first reminder's alarm goes off. */
  Notification leaveAndFireTheFirstAlarm(boolean backFirst) throws Exception {
    ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
    game.pause();
    // Taken before a possible resume, because resuming cancels the alarms; sending its
    // PendingIntent afterwards imitates an alarm arriving while the game is back in front.
    ScheduledAlarm first = shadowOf(alarms).getNextScheduledAlarm();
    if (backFirst) {
      game.resume();
    }
    first.operation.send();
    shadowOf(Looper.getMainLooper()).idle();
    // Null when nothing was posted under this id.
    return shadowOf(notifications).getNotification(569816953);
  }

  @Test
  public void leavingArmsBothRemindersAndComingBackCancelsThem() {
    ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
    game.pause();
    assertEquals(2, armedInSeconds().length);
    // A one-second delta covers the tick the helper's doc allows; 86400 s is one day and 604800 s
    // one week.
    assertEquals(86400, armedInSeconds()[0], 1);
    assertEquals(604800, armedInSeconds()[1], 1);

    game.resume();
    assertEquals(0, armedInSeconds().length);
  }

  @Test
  public void delaysCountFromTheLastActivityAndOneAlreadyPassedIsNotArmed() {
    int now = (int) (System.currentTimeMillis() / 1000);
    // The last activity, in seconds, lies 172800 s (two days) back, so the one-day reminder has
    // passed and only the weekly one remains, at 604800 - 172800 = 432000 s.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last_activity", now - 172800).commit();
    Robolectric.buildActivity(MainActivity.class).setup().pause();

    assertEquals(1, armedInSeconds().length);
    assertEquals(604800 - 172800, armedInSeconds()[0], 1);
  }

  @Test
  public void anAlarmWhileHiddenPostsTheReminderAndItsTapOpensTheGame() throws Exception {
    Notification reminder = leaveAndFireTheFirstAlarm(false);

    assertEquals("appbrain_channel", reminder.getChannelId());
    assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("appbrain_channel").getImportance());
    assertEquals(app.getString(R.string.galdefen_title), shadowOf(reminder).getContentTitle());
    assertEquals(app.getString(R.string.galdefen_message, app.getString(R.string.app_name)), shadowOf(reminder).getContentText());
    assertEquals(R.drawable.ic_notification, reminder.getSmallIcon().getResId());
    // Auto-cancel makes the tap dismiss the notification.
    assertTrue((reminder.flags & Notification.FLAG_AUTO_CANCEL) != 0);

    // Cleared so the activity read below can only come from the tap.
    shadowOf(app).clearNextStartedActivities();
    reminder.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    // Starting an activity from outside an activity context needs a new task on Android.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void anAlarmWhileTheGameIsVisiblePostsNothing() throws Exception {
    assertNull(leaveAndFireTheFirstAlarm(true));
  }

  @Test
  public void eachReminderTapCarriesItsOwnLabel() throws Exception {
    Robolectric.buildActivity(MainActivity.class).setup().pause();
    // Each alarm is fired in turn and the notification read right after it, before the next one
    // replaces it under the same id; its tap intent's label must be code= followed by that alarm's
    // request code.
    for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
      alarm.operation.send();
      shadowOf(Looper.getMainLooper()).idle();
      String label = shadowOf(shadowOf(notifications).getNotification(569816953).contentIntent)
          .getSavedIntent().getStringExtra("label");
      assertEquals(shadowOf(alarm.operation).getSavedIntent().getIntExtra("ren.request_code", -1),
          Integer.parseInt(label.substring("code=".length())));
    }
  }
}
