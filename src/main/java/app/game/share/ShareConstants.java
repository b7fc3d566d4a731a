package app.game.share;

/** Shared values for the level screens. */
public final class ShareConstants {
  /** Beats per minute of the pulse on the game stage. */
  public static final int tempo = 120;
}
