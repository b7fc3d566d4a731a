package app.puzzle;

/**
 * Type of the argument the message builders take and ignore.
 */
public final class Placeholder {
}
