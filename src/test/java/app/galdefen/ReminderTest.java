package app.galdefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.Configuration;

import com.zalnonex.TrackActivityReceiver;
import com.zalnonex.game.notifications.GaldefenNotificationsReceiver;
import com.zalnonex.waterflow.R;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** The activity a reminder opens. */
    public static class Home extends Activity {
    }

    private Application app;
    private AlarmManager alarms;
    private NotificationManager notifications;

    /** Registers reminders 1 and 2 as the application does at start. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        util.AppConfig.init(app);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, Home.class));
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        HashMap<Integer, GaldefenScheduler.Registration> regs = new HashMap<>();
        for (int number = 1; number <= 2; number++) {
            Configuration.Builder builder = new Configuration.Builder();
            builder.smallIcon = R.drawable.ic_notification;
            builder.largeIcon = R.mipmap.ic_launcher;
            builder.activity = Home.class;
            builder.label = "code=" + number;
            builder.notificationId = 569816953;
            builder.title = app.getString(R.string.galdefen_title);
            builder.text = app.getString(R.string.galdefen_message, app.getString(R.string.app_name));
            regs.put(number, new GaldefenScheduler.Registration(number, new Configuration(builder)));
        }
        GaldefenScheduler.instance = new GaldefenScheduler(app, regs, Collections.<Integer>emptySet());
    }

    /** What leaving the game does: a day and a week, then the app counts as hidden. */
    private void leave() {
        GaldefenScheduler.getInstance().schedule(1, 86400);
        GaldefenScheduler.getInstance().schedule(2, 604800);
        GaldefenScheduler.getInstance().installed = false;
    }

    private Notification fireFirstAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        new GaldefenNotificationsReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        return shadowOf(notifications).getNotification(569816953);
    }

    @Test
    public void leavingArmsBothRemindersAndCancellingTheirIntentsClearsThem() {
        leave();
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());

        GaldefenScheduler sched = GaldefenScheduler.getInstance();
        for (GaldefenScheduler.Registration r : sched.registrations.values()) {
            sched.alarmManager.cancel(sched.createPendingIntent(r.requestCode, new Bundle()));
        }
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void delaysCountFromTheLastActivityAndAPassedOneArmsNothing() {
        int now = (int) (System.currentTimeMillis() / 1000);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last_activity", now - 3600).commit();
        GaldefenScheduler.getInstance().schedule(1, 86400);
        GaldefenScheduler.getInstance().schedule(2, 1800);

        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        long remaining = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
        assertTrue(Math.abs(remaining - (86400 - 3600) * 1000L) <= 2000);
    }

    @Test
    public void alarmWhileHiddenPostsTheReminderAndItsTapOpensTheGame() {
        leave();
        Notification reminder = fireFirstAlarm();

        assertEquals("appbrain_channel", reminder.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("appbrain_channel").getImportance());
        assertEquals(app.getString(R.string.galdefen_title), shadowOf(reminder).getContentTitle());
        assertEquals("A new puzzle is ready in Water Flow.", shadowOf(reminder).getContentText());
        assertTrue((reminder.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        new TrackActivityReceiver().onReceive(app, shadowOf(reminder.contentIntent).getSavedIntent());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void alarmWhileVisiblePostsNothing() {
        leave();
        GaldefenScheduler.getInstance().installed = true;

        assertNull(fireFirstAlarm());
    }
}
