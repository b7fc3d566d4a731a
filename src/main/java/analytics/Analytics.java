/*
 * Forwards an event's category, action, label and value to Logger.logEvent unchanged.
 */
package analytics;

import app.ads.Logger;

public class Analytics {
  public static void logEvent(String category, String action, String label, long value) {
    Logger.logEvent(category, action, label, value);
  }
}
