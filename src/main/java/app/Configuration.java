/*
 * Holds a notification's icons, target activity, label, texts, link and id, copied once from a
 * Builder whose public fields the caller fills first.
 */
package app;

import android.app.Activity;

/**
 * A notification configuration built by {@link Builder}.
 */
public class Configuration {
  public final int iconResId;
  public final int largeIconResId;
  public final Class<? extends Activity> activityClass;
  public final String label;
  public final String title;
  public final String text;
  public final String href;
  public final int notificationId;

  /**
   * Builder class.
   */
  public static class Builder {
    public int smallIcon;
    public int largeIcon;
    public Class<? extends Activity> activity;
    public String label;
    /**
     * Stays -1 unless an id is set.
     */
    public int notificationId = -1;
    public String title;
    public String text;
    public String href;
  }

  /**
   * Copies field values, so later edits to the builder don't change this configuration; smallIcon
   * and largeIcon end up in iconResId and largeIconResId.
   */
  public Configuration(Builder builder) {
    iconResId = builder.smallIcon;
    largeIconResId = builder.largeIcon;
    activityClass = builder.activity;
    label = builder.label;
    title = builder.title;
    text = builder.text;
    href = builder.href;
    notificationId = builder.notificationId;
  }
}
