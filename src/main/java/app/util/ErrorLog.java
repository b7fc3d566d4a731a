/*
 * Logs the throwable and the message at error level through Checks.
 */
package app.util;

import common.Checks;

public class ErrorLog {
  public static void log(Throwable e, String message) {
    Checks.report(e, message);
  }
}
