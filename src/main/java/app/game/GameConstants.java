package app.game;

/** General game constants */
public final class GameConstants {
  public static final int DEFAULT_VALUE;

  /** Android's back keycode. */
  public static final int BACK_KEY = 4;

  static {
    DEFAULT_VALUE = 0;
    // Reading this static field initializes Color whenever GameConstants itself is
    // initialized.
    Object color = com.badlogic.gdx.graphics.Color.WHITE;
  }
}
