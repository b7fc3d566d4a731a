/*
 * Text builders; keyValue("hints", 3) gives "hints=3".
 */
package app.util;

public class Strings {
  public static StringBuilder prefixed(String prefix) {
    return new StringBuilder(prefix);
  }

  public static String keyValue(String key, int value) {
    return key + "=" + value;
  }
}
