/*
 * Holds a static revision number that starts at 1 and is not final.
 */
package util;

public class BuildInfo {
  public static int revision = 1;
}
