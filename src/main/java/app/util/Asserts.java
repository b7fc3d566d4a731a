/*
 * Both methods report through common.Checks, which logs and returns.
 */
package app.util;

import common.Checks;

public class Asserts {
  public static void reportException(String message, Exception e) {
    Checks.report(e, message);
  }

  public static void reportError(String message) {
    Checks.fail(message);
  }
}
