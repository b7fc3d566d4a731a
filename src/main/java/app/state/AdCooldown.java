package app.state;

import e.e.c;

import sdk.internal.AdSettings;
import sdk.internal.AdVisibility;

import util.AppContext;

import java.util.Set;

/**
 * Handles ad cooldown.
 */
public final class AdCooldown {
  public static final AdCooldown INSTANCE = new AdCooldown();

  public final Set<Runnable> listeners;
  /**
   * Holds -1, 0, 1, or an epoch-millis deadline.
   */
  public long suppressUntil;

  public AdCooldown() {
    listeners = new c<Runnable>(0);
    // The state AdsConfigRunnable saved last ("ads_time"), or -1 before any.
    suppressUntil = AppContext.instance.getPreferences().preferences.getLong("ads_time", -1L);
    notifyListeners();
  }

  /**
   * @return whether ads are currently enabled
   */
  public boolean isActive() {
    // -1 and 1 mean ads are active, 0 means suppressed indefinitely, and any other value is a
    // deadline.
    if (suppressUntil == -1L) {
      return true;
    } else if (suppressUntil == 1L) {
      return true;
    } else if (suppressUntil == 0L) {
      return false;
    }
    // Strictly after the deadline: at exactly suppressUntil, ads are still suppressed.
    return System.currentTimeMillis() > suppressUntil;
  }

  /** Publishes the current state and notifies listeners.
   */
  public final void notifyListeners() {
    // Both globals are written before listeners run, so listeners observe the new state.
    boolean active = isActive();
    AdSettings.Current.value.adsEnabled = active;
    AdVisibility.enabled = active;
    for (Runnable runnable : listeners) {
      runnable.run();
    }
  }
}
