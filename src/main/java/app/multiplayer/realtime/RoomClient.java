/*
 * Declares the real-time room operations a client runs through a GoogleApiClient: creating or
 * joining a room from a RoomConfig, getting an Intent for a waiting room with a minimum
 * participant count, leaving a room, and sending a reliable message to one participant.
 */
package app.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

@Deprecated
public interface RoomClient {
    @Deprecated
    public static interface RoomStatusListener {
        /**
         * Receives an integer status, an integer detail and the id of the room concerned.
         */
        void onRoomStatusChanged(int status, int detail, String roomId);
    }

    void create(GoogleApiClient apiClient, RoomConfig roomConfig);

    Intent getWaitingRoomIntent(GoogleApiClient apiClient, Room room, int minParticipants);

    void join(GoogleApiClient apiClient, RoomConfig roomConfig);

    void leave(GoogleApiClient apiClient, RoomUpdateListener roomUpdateListener, String roomId);

    /**
     * Sends to one participant; the listener hears the status with the returned token.
     */
    int sendReliableMessage(GoogleApiClient apiClient, RoomStatusListener listener, byte[] messageData, String roomId, String recipientParticipantId);
}
