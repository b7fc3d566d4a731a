package app.util;

import core.ActivityHelper;

/** An activity that tells registered clients about its lifecycle. */
public interface LifecycleHost {
  void addClient(ActivityHelper.Client client);

  void removeClient(ActivityHelper.Client client);

  default void addLifecycleListener(ActivityLifecycle.Listener listener) {
    addClient(listener);
  }

  default void removeLifecycleListener(ActivityLifecycle.Listener listener) {
    removeClient(listener);
  }
}
