package common;

/** Package prefixes of the publisher's own apps. */
public class OwnApps {
  public static final String[] prefixes = {"com.zalnonex.", "com.example.apps.", "com.example.studio."};
}
