/*
 * Immutable promotion settings copied field by field from a mutable Builder. The constructor does
 * no validation, so fields left unset become null or 0.
 */
package app.state;

import android.app.Activity;

/**
 * A promotion configuration built by {@link Builder}.
 */
public class PromoConfig {
  public final String href;
  public final String title;
  public final String pkg;
  public final int iconRes;
  public final int labelRes;
  public final int priority;
  public final Class<? extends Activity> activityClass;

  /**
   * Builder class.
   */
  public static class Builder {
    public String href;
    public String title;
    public String pkg;
    public int iconRes;
    public int labelRes;
    /**
     * Priority defaults to -1 unless the builder sets it, which tells an unset priority apart from
     * an explicit 0.
     */
    public int priority = -1;
    public Class<? extends Activity> activityClass;
  }

  public PromoConfig(Builder builder) {
    pkg = builder.pkg;
    title = builder.title;
    priority = builder.priority;
    href = builder.href;
    iconRes = builder.iconRes;
    labelRes = builder.labelRes;
    activityClass = builder.activityClass;
  }
}
