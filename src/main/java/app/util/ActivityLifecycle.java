package app.util;

import core.ActivityHelper;

public final class ActivityLifecycle {
  /** The lifecycle client under the name the ad views use. */
  public interface Listener extends ActivityHelper.Client {
  }
}
