package app;

/**
 * Settings of a banner slot.
 */
public class BannerSettings {
  public static class Options {
  }
}
