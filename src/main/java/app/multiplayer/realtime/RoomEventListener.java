/*
 * Callbacks for a real-time room: peers being invited, joining, declining, leaving, connecting or
 * disconnecting, and the room or its peer-to-peer link changing state. onPeerLeft has two
 * overloads, one for a single peer id and one for a room with a list of ids.
 */
package app.multiplayer.realtime;

import java.util.List;

@Deprecated
public interface RoomEventListener {
    void onPeerDeclined(String peerId);

    void onPeerInvitedToRoom(Room room, List<String> peerIds);
    void onPeerJoined(String peerId);
    void onPeerLeft(String peerId);

    void onPeerLeft(Room room, List<String> peerIds);
    void onRoomConnecting(Room room);
    void onRoomAutoMatching(Room room);
    void onPeersConnected(Room room, List<String> peerIds);
    void onPeersDisconnected(Room room, List<String> peerIds);
    void onP2PConnected(Room room);
    void onP2PDisconnected(Room room);

    void onConnectedToRoom(Room room, List<String> peerIds);
    void onDisconnectedFromRoom(Room room, List<String> peerIds);
}
