/*
 * Handles timed broadcasts set up through GaldefenScheduler. While the scheduler's installed flag
 * is false, it looks up the registration for the intent's request code and posts that
 * registration's notification. showNotification makes sure the channel exists and sets the icon, a
 * possibly scaled large image, the title and the text. It routes a tap through
 * TrackActivityReceiver, which starts the configured activity with the broadcast's extras and logs
 * the open. A "show" event is logged once the notification is posted.
 */
package com.zalnonex.game.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.zalnonex.TrackActivityReceiver;
import com.zalnonex.waterflow.R;

import e.f.b.i_2;

import util.Asserts;
import util.NotificationChannels;

import app.Configuration;
import app.galdefen.GaldefenScheduler;

import app.ads.Logger;

/** Receiver class for receiving timed events for when galdefen
 * notifications should be shown. */
public class GaldefenNotificationsReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // Galdefen notifications are meant only for when the app is not visible; a visible app
    // means the event is dropped.
    boolean shouldShowGaldefen = !GaldefenScheduler.getInstance().installed;
    if (!shouldShowGaldefen) {
      Asserts.fail("received galdefen event while app is visible");
    }
    if (!shouldShowGaldefen) {
      return;
    }
    {
      GaldefenScheduler r = GaldefenScheduler.getInstance();
      // The code defaults to -1 when absent, and checkArgument requires it to be positive.
      int code = intent.getIntExtra("ren.request_code", -1);
      Asserts.checkArgument(code > 0, null);
      GaldefenScheduler.Registration reg = r.registrations.get(code);
      if (reg == null && r.requestCodes.contains(code)) {
        // Known request code without an active galdefen: ignore silently.
        return;
      }
      String msg = "No galdefen found for code: " + code;
      boolean hasRegistration = reg != null;
      if (!hasRegistration) {
        Asserts.fail(msg);
      }
      if (!hasRegistration) {
        return;
      }
      intent.getExtras();
      // Posts with the scheduler's application context, not the receiver's context.
      showNotification(r.appContext, reg.config, intent.getExtras());
    }
  }

  /* package */ static void showNotification(
      Context context, Configuration notificationConfig, Bundle extras) {
    // The channel is requested before every notification, with low importance so the notification
    // appears without sound.
    final int NOTIFICATION_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_LOW;
    final String DEFAULT_NOTIFICATION_CHANNEL_ID = "appbrain_channel";
    NotificationChannels.getInstance().createChannel(
        context, DEFAULT_NOTIFICATION_CHANNEL_ID, context.getString(R.string.notification_channel_default_name), context
            .getString(R.string.notification_channel_default_desc),
        NOTIFICATION_CHANNEL_IMPORTANCE);
    i_2 builder =
        new i_2(context, DEFAULT_NOTIFICATION_CHANNEL_ID);
    builder.c(true);
    builder.p.icon = notificationConfig.iconResId;
    Bitmap largeImage =
        BitmapFactory.decodeResource(context.getResources(), notificationConfig.largeIconResId);
    // Scaling happens only on versions below O_MR1, and only when the resource decoded to a
    // bitmap.
    if (largeImage != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
      // The large image is limited to compat_notification_large_icon_max_width
      // and compat_notification_large_icon_max_height,
      // make it at most that large but keep aspect ratio.
      Resources resources = builder.a.getResources();
      int maxWidth =
          resources.getDimensionPixelSize(
              R.dimen.compat_notification_large_icon_max_width);
      int maxHeight =
          resources.getDimensionPixelSize(
              R.dimen.compat_notification_large_icon_max_height);
      // Images that already fit are kept unscaled, and Math.max prevents a division by zero on an
      // empty dimension.
      if (largeImage.getWidth() > maxWidth || largeImage.getHeight() > maxHeight) {
        double ratioX = maxWidth / (double) Math.max(1, largeImage.getWidth());
        double ratioY = maxHeight / (double) Math.max(1, largeImage.getHeight());
        // The smaller ratio makes both sides fit: a 512x256 image with a 128-pixel limit gives
        // ratioX 0.25 and ratioY 0.5, so ratio 0.25 yields 128x64.
        double ratio = Math.min(ratioX, ratioY);
        largeImage = Bitmap.createScaledBitmap(largeImage,
            (int) Math.ceil(ratio * largeImage.getWidth()),
            (int) Math.ceil(ratio * largeImage.getHeight()), true);
      }
    }
    builder.h = largeImage;
    builder.e_3 = i_2.b(notificationConfig.title);
    builder.f = i_2.b(notificationConfig.text);
    // The timed broadcast's extras are copied onto the activity intent so the launched activity
    // receives them.
    Intent intent = new Intent(context, notificationConfig.activityClass);
    intent.putExtras(extras);
    String label = notificationConfig.label;
    // With 0 as the minimum, TrackActivityReceiver sends no user with a non-negative version code
    // to the store.
    int minVersion = 0;
    // The tap broadcasts to TrackActivityReceiver instead of starting the activity directly, so
    // the open is logged and the target is checked against this package first.
    Intent trackIntent =
        new Intent(context, TrackActivityReceiver.class);
    // TrackActivityReceiver reads this nested intent back as a Parcelable and refuses anything
    // that is not an Intent.
    trackIntent.putExtra(Intent.EXTRA_INTENT, intent);
    trackIntent.putExtra("label", label);
    trackIntent.putExtra("min_version", minVersion);
    // Every notification uses request code 0, so the newest one's extras replace the earlier ones.
    builder.g =
        PendingIntent.getBroadcast(context, 0, trackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    ((NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE)).notify(
        notificationConfig.notificationId, builder.a());
    // Logged only after notify returns, so a failure while building or posting skips the event.
    Logger.logEvent("notification", "show", notificationConfig.label, 1L);
  }
}
