/*
 * Declares an abstract class with no members in the turnbased package.
 */
package app.multiplayer.turnbased;

public abstract class AbstractMatchBuffer {
}
