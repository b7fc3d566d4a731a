/*
 * Callbacks that report the results of room operations, each with a status code.
 */
package app.multiplayer.realtime;

@Deprecated
public interface RoomUpdateListener {
    void onRoomCreated(int statusCode, Room room);
    void onRoomConnected(int statusCode, Room room);
    void onJoinedRoom(int statusCode, Room room);
    void onLeftRoom(int statusCode, String roomId);
}
