/*
 * register casts the activity to ActivityHost, stores it on the listener and adds the listener as
 * its client. unregister removes the listener through that host and does nothing while host is
 * null.
 */
package app;

import android.app.Activity;

import common.SessionTracker;
import core.ActivityHost;

/** Registers lifecycle listeners with the activity that hosts them. */
public class Lifecycle {
  public static void register(Activity activity, Listener listener) {
    listener.host = (ActivityHost) activity;
    listener.host.addClient(listener);
  }

  public static void unregister(Listener listener) {
    if (listener.host != null) {
      listener.host.removeClient(listener);
    }
  }

  public abstract static class Listener extends SessionTracker.ActivityListener {
    ActivityHost host;
  }
}
