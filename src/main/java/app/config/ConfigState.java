package app.config;

/** When the settings last changed, in milliseconds; 0 while they never have. */
public class ConfigState {
  public static long lastChangeTime;
}
