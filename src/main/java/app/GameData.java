package app;

/**
 * The ad timing settings (milliseconds), read from the app's settings store; a missing or
 * unreadable value gives the default.
 */
public class GameData {
  public static class Builder {
    public static final GameData instance = new GameData();
  }

  public long getLong(String key, long defValue) {
    try {
      return Long.parseLong(e.f.b.e_2.D().get(key, null));
    } catch (NumberFormatException e) {
      return defValue;
    }
  }
}
