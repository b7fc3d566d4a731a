package app.game;

/** General game constants */
public final class GameConstants {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // Reading this static field initializes i.d.a.l.a whenever GameConstants itself is
    // initialized.
    Object color = i.d.a.l.a.e;
  }
}
