package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.multiplayer.realtime.RealTimeMessage;
import app.multiplayer.realtime.Room;
import app.multiplayer.realtime.RoomClient;
import app.multiplayer.realtime.RoomConfig;
import app.multiplayer.realtime.RoomConfigImpl;
import app.multiplayer.realtime.RoomUpdateListener;

/**
 * Stand-in for the Play Games real-time multiplayer service, held in memory: rooms by id, and the
 * listeners each participant's room configuration named. Every participant in a room counts as
 * connected; an auto-match room takes the next player who asks for the same variant; a room is
 * joined by invitation with the room id as the invitation id. Callbacks are posted to the main
 * looper.
 */
public final class Rooms implements RoomClient {
  public final Map<String, RoomEntity> rooms = new HashMap<>();
  public final Map<String, RoomConfigImpl> configs = new HashMap<>();
  public final Handler handler = new Handler(Looper.getMainLooper());
  public int lastId;

  @Override
  public synchronized void create(GoogleApiClient apiClient, RoomConfig roomConfig) {
    RoomConfigImpl config = (RoomConfigImpl) roomConfig;
    RoomEntity room = null;
    // Takes the first open auto-match room of the same variant, ignoring the criteria's minimum
    // and exclusive bit mask that the real service weighs; a new room seats the creator, each
    // invitee and the auto-match maximum, so one invitee and a maximum of 2 gives 4.
    for (RoomEntity open : rooms.values()) {
      if (config.autoMatchCriteria != null && open.autoMatchCriteria != null
          && open.variant == config.variant && open.getStatus() != 3) {
        room = open;
        break;
      }
    }
    if (room == null) {
      int seats = 1 + config.invitedPlayerIds.length;
      if (config.autoMatchCriteria != null) {
        seats += config.autoMatchCriteria.getInt("max_automatch_players");
      }
      room = new RoomEntity("room" + ++lastId, apiClient.playerId, null, System.currentTimeMillis(),
          config.variant, config.autoMatchCriteria, seats);
      rooms.put(room.roomId, room);
    }
    enter(apiClient, config, room, true);
  }

  @Override
  public synchronized void join(GoogleApiClient apiClient, RoomConfig roomConfig) {
    RoomConfigImpl config = (RoomConfigImpl) roomConfig;
    enter(apiClient, config, rooms.get(config.description), false);
  }

  private void enter(GoogleApiClient apiClient, final RoomConfigImpl config, final RoomEntity room,
      final boolean created) {
    if (room == null || room.getStatus() == 3) {
      handler.post(() -> config.roomUpdateListener.onJoinedRoom(7004, null));
      return;
    }
    final String participantId = "p" + ++lastId;
    i.f.b.c.g.s.d_2 participant = new i.f.b.c.g.s.d_2(participantId, apiClient.playerId);
    participant.connectedToRoom = true;
    final List<String> others = room.getParticipantIds();
    room.participants.add(participant);
    configs.put(participantId, config);
    handler.post(() -> {
      if (created) {
        config.roomUpdateListener.onRoomCreated(0, room);
      } else {
        config.roomUpdateListener.onJoinedRoom(0, room);
      }
    });
    for (String other : others) {
      final RoomConfigImpl peer = configs.get(other);
      if (peer.roomEventListener != null) {
        handler.post(() -> peer.roomEventListener.onPeersConnected(room, Collections.singletonList(participantId)));
      }
    }
    // The real service calls onRoomConnected once all participants are connected to one another;
    // here it goes to every member as soon as the last seat is taken.
    if (room.getStatus() == 3) {
      for (String id : room.getParticipantIds()) {
        final RoomConfigImpl member = configs.get(id);
        handler.post(() -> member.roomUpdateListener.onRoomConnected(0, room));
      }
    }
  }

  /**
   * The real call opens the waiting-room screen; here it is a bare action carrying the room id and
   * minimum as extras.
   */
  @Override
  public Intent getWaitingRoomIntent(GoogleApiClient apiClient, Room room, int minParticipants) {
    return new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM")
        .putExtra("room", room.getRoomId()).putExtra("min_participants", minParticipants);
  }

  @Override
  public synchronized void leave(GoogleApiClient apiClient, final RoomUpdateListener roomUpdateListener,
      final String roomId) {
    final RoomEntity room = rooms.get(roomId);
    final String participantId = room.getParticipantId(apiClient.playerId);
    room.participants.removeIf(participant -> participant.participantId.equals(participantId));
    configs.remove(participantId);
    handler.post(() -> roomUpdateListener.onLeftRoom(0, roomId));
    final List<String> left = Collections.singletonList(participantId);
    for (String id : room.getParticipantIds()) {
      final RoomConfigImpl peer = configs.get(id);
      if (peer.roomEventListener != null) {
        handler.post(() -> peer.roomEventListener.onPeerLeft(room, left));
      }
    }
    if (room.participants.isEmpty()) {
      rooms.remove(roomId);
    }
  }

  /** Delivers to the recipient's message listener; 7001 (send failed) when it is not in the room. */
  @Override
  public synchronized int sendReliableMessage(GoogleApiClient apiClient,
      final RoomStatusListener listener, byte[] messageData, String roomId,
      final String recipientParticipantId) {
    final int token = ++lastId;
    RoomEntity room = rooms.get(roomId);
    final RoomConfigImpl recipient = configs.get(recipientParticipantId);
    if (room == null || recipient == null || !room.getParticipantIds().contains(recipientParticipantId)) {
      handler.post(() -> listener.onRoomStatusChanged(7001, token, recipientParticipantId));
      return token;
    }
    Parcel parcel = Parcel.obtain();
    parcel.writeString(room.getParticipantId(apiClient.playerId));
    parcel.writeByteArray(messageData);
    parcel.writeInt(1);
    parcel.setDataPosition(0);
    final RealTimeMessage message = RealTimeMessage.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    handler.post(() -> recipient.messageListener.onRealTimeMessageReceived(message));
    handler.post(() -> listener.onRoomStatusChanged(0, token, recipientParticipantId));
    return token;
  }
}
