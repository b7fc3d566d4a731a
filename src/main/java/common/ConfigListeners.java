package common;

import java.util.ArrayList;
import java.util.List;

/** Runnables to run when the settings change. */
public class ConfigListeners {
  public static final List<Runnable> listeners = new ArrayList<>();

  public static synchronized void add(Runnable listener) {
    listeners.add(listener);
  }
}
