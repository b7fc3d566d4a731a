package app.multiplayer.realtime;

import android.content.Intent;

import common.api.ApiClient;

@Deprecated
public interface RoomClient {
    @Deprecated
    public static interface RoomStatusListener {
        /**
         * Reports status and detail codes for the room with the given ID.
         */
        void onRoomStatusChanged(int status, int detail, String roomId);
    }

    void create(ApiClient apiClient, RoomConfig roomConfig);

    Intent getWaitingRoomIntent(ApiClient apiClient, Room room, int minParticipants);

    void join(ApiClient apiClient, RoomConfig roomConfig);

    /**
     * Identifies the room by ID rather than by a Room.
     */
    void leave(ApiClient apiClient, RoomUpdateListener roomUpdateListener, String roomId);
}
