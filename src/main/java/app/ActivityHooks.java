/*
 * Gives app code an abstract SessionTracker.ActivityListener type that adds nothing.
 */
package app;

import common.SessionTracker;

public class ActivityHooks {
  public abstract static class Listener extends SessionTracker.ActivityListener {
  }
}
