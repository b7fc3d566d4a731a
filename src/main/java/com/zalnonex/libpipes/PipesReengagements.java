/*
 * Defines two re-engagement reminders and arms them. scheduleGaldefenNotifications builds
 * registrations 1 and 2 with the same text, icons and notification id and installs a new scheduler
 * singleton; configureReminderIntervals then schedules them one day and one week ahead.
 * MainActivity arms them on pause and clears them on resume, and a received broadcast re-arms them
 * and clears two stored timestamps.
 */
package com.zalnonex.libpipes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.zalnonex.waterflow.R;

import app.Configuration;
import app.core.Asserts;
import app.galdefen.GaldefenScheduler;
import app.util.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * This is a place to define our re-engagement notifications.
 */
public class PipesReengagements extends BroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Replaces the scheduler singleton on every call, so it must run before getInstance is used by
     * the other methods.
     */
    public static void scheduleGaldefenNotifications(Context ctx) {
        HashMap<Integer, GaldefenScheduler.Registration> regs = new HashMap<>();
        for (int number = 1; number <= 2; number ++) {
            String test = ctx.getString(R.string.galdefen_message,
                    ctx.getString(R.string.app_name));
            String label = Strings.keyValue("code", number);
            String title = ctx.getString(R.string.galdefen_title);
            Configuration.Builder builder = new Configuration.Builder();
            builder.smallIcon = R.drawable.ic_notification;
            builder.largeIcon = R.mipmap.ic_launcher;
            builder.activity = MainActivity.class;
            builder.label = label;
            // Both registrations share this notification id.
            builder.notificationId = 569816953;
            builder.title = title;
            builder.text = test;
            // Every required field is checked before the configuration is built from the builder.
            Asserts.check(title != null, "title missing");
            Asserts.check(builder.text != null, "test missing");
            Asserts.check(builder.notificationId != -1, "notificationId missing");
            Asserts.check(builder.label != null, "label missing");
            Asserts.check(builder.smallIcon > 0, "small icon missing");
            Asserts.check(builder.largeIcon > 0, "large icon missing");
            Asserts.check(builder.activity != null, "activity missing");
            Configuration config = new Configuration(builder);
            regs.put(number, new GaldefenScheduler.Registration(number, config));
        }
        Set<Integer> requestCodes = Collections.emptySet();
        GaldefenScheduler.instance = new GaldefenScheduler(ctx, regs, requestCodes);
    }
    public static void configureReminderIntervals() {
        // One day and one week, in seconds.
        GaldefenScheduler.getInstance().schedule(1, 86400);
        GaldefenScheduler.getInstance().schedule(2, 604800);
        // Pairs with onResume, which sets installed back to true.
        GaldefenScheduler.getInstance().installed=false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast re-arms both reminders and removes the two stored timestamp preferences.
        PipesReengagements.configureReminderIntervals();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("before_last_time_secs")
                .remove("last_time_secs")
                .apply();
    }
}
