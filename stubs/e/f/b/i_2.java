// Stand-in for the androidx core notification builder (NotificationCompat.Builder): the fields its
// callers set become a platform Notification built through Notification.Builder.
package e.f.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class i_2 {
  public final Context a;
  public final String channelId;
  /** Carries the small icon ({@code icon}) and the flags until the build. */
  public final Notification p = new Notification();
  public Bitmap h;
  public CharSequence e_3;
  public CharSequence f;
  public PendingIntent g;

  public i_2(Context context, String channelId) {
    this.a = context;
    this.channelId = channelId;
  }

  /** Auto-cancel: the notification goes away when tapped. */
  public i_2 c(boolean autoCancel) {
    if (autoCancel) {
      p.flags |= Notification.FLAG_AUTO_CANCEL;
    } else {
      p.flags &= ~Notification.FLAG_AUTO_CANCEL;
    }
    return this;
  }

  /** Caps a title or text at 5120 characters. */
  public static CharSequence b(CharSequence text) {
    if (text != null && text.length() > 5120) {
      return text.subSequence(0, 5120);
    }
    return text;
  }

  public Notification a() {
    return new Notification.Builder(a, channelId)
        .setSmallIcon(p.icon)
        .setLargeIcon(h)
        .setContentTitle(e_3)
        .setContentText(f)
        .setContentIntent(g)
        .setAutoCancel((p.flags & Notification.FLAG_AUTO_CANCEL) != 0)
        .build();
  }
}
