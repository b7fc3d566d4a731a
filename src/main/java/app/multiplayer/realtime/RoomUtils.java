/*
 * Declares an empty final class in the realtime package.
 */
package app.multiplayer.realtime;

public final class RoomUtils {
}
