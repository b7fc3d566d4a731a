package app.puzzle;

/**
 * Holds the type of the callback the activity hands to the game; the game itself is {@link Game}.
 */
public interface PuzzleManager {
    interface ActivityCallback {
    }
}
