/*
 * Difficulty levels, ordered from easiest to hardest by declaration.
 */
package app.puzzle;

public enum Difficulty {
    EASY, MEDIUM, HARD, INSANE
}
