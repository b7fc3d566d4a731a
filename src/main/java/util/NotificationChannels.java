package util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Creates the notification channels that Android 8.0 and later need before a notification. */
public class NotificationChannels {
  public static final NotificationChannels instance = new NotificationChannels();

  public static NotificationChannels getInstance() {
    return instance;
  }

  /** Creating an existing channel again only updates its name and description. */
  public void createChannel(Context context, String id, String name, String description, int importance) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    NotificationChannel channel = new NotificationChannel(id, name, importance);
    channel.setDescription(description);
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .createNotificationChannel(channel);
  }
}
