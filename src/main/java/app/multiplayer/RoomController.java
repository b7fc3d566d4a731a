/*
 * Drives one real-time multiplayer room through RoomState for an activity. Results from the
 * player-selection and invitation screens create or join a room. Every room callback funnels into
 * updateRoom, which records sorted participant ids and moves the state from AWAITING_ROOM through
 * AWAITING_PLAYERS to AWAITING_HANDSHAKE, sending a handshake to each other participant. Incoming
 * parts carry a 4-byte header and are joined in messageBuffer; a complete type-1 message that
 * parses as UserInteraction turns a handshaking room ACTIVE. reset clears all room data and
 * buffered parts and returns to IDLE.
 */
package app.multiplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalnonex.waterflow.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import app.multiplayer.proto.UserInteraction;
import common.Asserts;
import common.RequestCodes;

import app.multiplayer.realtime.RealTimeMessage;
import app.multiplayer.realtime.RealTimeMessageListener;
import app.multiplayer.realtime.Room;
import app.multiplayer.realtime.RoomClient;
import app.multiplayer.realtime.RoomConfig;
import app.multiplayer.realtime.RoomConfigBuilder;
import app.multiplayer.realtime.RoomConfigImpl;
import app.multiplayer.realtime.RoomEventListener;
import app.multiplayer.realtime.RoomUpdateListener;
import i.f.d.m_2;
import i.f.d.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomController {

    public static final String TAG = "b";
    /**
     * Request codes for the three screens this class starts or handles, matched in
     * onActivityResult.
     */
    public static final int RC_WAITING_ROOM = RequestCodes.next();
    public static final int RC_SELECT_PLAYERS = RequestCodes.next();
    public static final int RC_INVITATION_INBOX = RequestCodes.next();
    public final RoomListener listener;
    public final GoogleApiClient client;
    /**
     * Status callback for the handshake sends; any non-zero status code makes the controller leave
     * the room.
     */
    public final RoomClient.RoomStatusListener waitingRoomCallback = new RoomClient.RoomStatusListener() {
        @Override
        public void onRoomStatusChanged(int statusCode, int tokenId, String recipientId) {
            if (statusCode != 0) {
                leaveRoom();
            }
        }
    };
    public Room room;
    public String myParticipantId;
    public List<String> participantIds;
    public final Activity activity;
    /**
     * Required participant count, including this player; auto-matching without an invite list asks
     * for minPlayers - 1 others.
     */
    public final int minPlayers;

    // buffer for assembling messages
    public final MessageAssembler messageBuffer = new MessageAssembler();

    /**
     * IDLE, then AWAITING_ROOM after a create or join request, AWAITING_PLAYERS once a room
     * exists, AWAITING_HANDSHAKE when all are ready, and ACTIVE after a peer's handshake; CANCELED
     * and LEAVING are exit paths back to IDLE.
     */
    public enum RoomState {
        IDLE, AWAITING_ROOM, AWAITING_PLAYERS, AWAITING_HANDSHAKE, ACTIVE, CANCELED, LEAVING
    }

    public RoomState state = RoomState.IDLE;

    public final RoomUpdateListener realTimeCallback = new RoomUpdateListener() {
        @Override
        public void onRoomCreated(int statusCode, Room room) {
            // Create and join results take the same path: record the room, then open the waiting
            // room if players are still awaited.
            updateRoom(RoomController.this, room);
            showWaitingRoom(RoomController.this, statusCode);
        }

        @Override
        public void onJoinedRoom(int statusCode, Room room) {
            updateRoom(RoomController.this, room);
            showWaitingRoom(RoomController.this, statusCode);
        }

        @Override
        public void onLeftRoom(int statusCode, String roomId) {
            // Only a leave this controller started resets state; other leave results are ignored.
            if (state == RoomState.LEAVING) reset();
        }

        @Override
        public void onRoomConnected(int statusCode, Room room) {
            updateRoom(RoomController.this, room);
        }
    };

    /**
     * Every event that carries a room refreshes state through updateRoom; the events with only a
     * peer id do nothing.
     */
    public final RoomEventListener roomStatusCallback = new RoomEventListener() {
        @Override
        public void onPeerInvitedToRoom(Room room, List<String> peers) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onPeerLeft(Room room, List<String> peers) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onRoomConnecting(Room room) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onRoomAutoMatching(Room room) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onPeerDeclined(String peerId) {
        }

        @Override
        public void onPeerLeft(String peerId) {
        }

        @Override
        public void onPeersConnected(Room room, List<String> peers) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onPeerJoined(String peerId) {
        }

        @Override
        public void onP2PConnected(Room room) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onPeersDisconnected(Room room, List<String> peers) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onP2PDisconnected(Room room) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onConnectedToRoom(Room room, List<String> peers) {
            updateRoom(RoomController.this, room);
        }

        @Override
        public void onDisconnectedFromRoom(Room room, List<String> peers) {
            updateRoom(RoomController.this, room);
        }
    };

    /**
     * A null room means the room is gone and resets everything. Otherwise readiness needs at least
     * minPlayers participants, each with G() true; for example, with minPlayers 2, an ACTIVE room
     * that drops to one participant is left.
     */
    public static void updateRoom(final RoomController _this, final Room r) {
        _this.room = r;
        if (_this.room == null) {
            _this.reset();
            return;
        }

        _this.participantIds = new ArrayList<>();
        _this.participantIds.addAll(_this.room.getParticipantIds());
        Collections.sort(_this.participantIds);

        // Translates the signed-in player's id into this room's participant id, used below to skip
        // sending to self.
        String myId = Games.k.getCurrentPlayerId(_this.client);
        _this.myParticipantId = _this.room.getParticipantId(myId);

        int currentNumPlayers = _this.room != null ? r.getParticipants().size() : 0;

        boolean allReady = currentNumPlayers >= _this.minPlayers;
        if (allReady) {
            for (i.f.b.c.g.s.d_2 participant : _this.room.getParticipants()) {
                if (!participant.G()) {
                    allReady = false;
                    break;
                }
            }
        }

        // A room that arrives after cancellation is left at once, as is a handshaking or active
        // room that stops being ready.
        if (_this.state == RoomState.CANCELED
                || (_this.state == RoomState.ACTIVE || _this.state == RoomState.AWAITING_HANDSHAKE) && !allReady) {
            _this.leaveRoom();
            return;
        }

        // The first update for a new room advances the state, and the check below can advance it
        // again in the same call.
        if (_this.state == RoomState.AWAITING_ROOM) {
            _this.setState(RoomState.AWAITING_PLAYERS);
        }

        // The state change makes the handshake go out only once per room, to every participant
        // except this one.
        if (_this.state == RoomState.AWAITING_PLAYERS && allReady) {
            _this.setState(RoomState.AWAITING_HANDSHAKE);
            byte[] message = UserInteraction.newBuilder().h().toByteArray();
            // The handshake goes to every other participant in one part: message number 0, part
            // index 0, part count 1, type 1.
            byte[] data = new byte[message.length + 4];
            data[2] = 1;
            data[3] = 1;
            System.arraycopy(message, 0, data, 4, message.length);
            for (String participantId : _this.participantIds) {
                if (!participantId.equals(_this.myParticipantId)) {
                    Games.j.sendReliableMessage(_this.client, _this.waitingRoomCallback, data, r.getRoomId(), participantId);
                }
            }
        }
    }

    /**
     * Acts only in AWAITING_PLAYERS, so a cancelled room, or one already handshaking, gets no
     * waiting room. A failed status resets and shows an error toast; otherwise the waiting room
     * opens, and its result returns through onActivityResult.
     */
    public static void showWaitingRoom(RoomController _this, int statusCode) {
        if (_this.state == RoomState.AWAITING_PLAYERS) {
            if (statusCode != 0) {
                _this.reset();
                Toast.makeText(_this.activity, R.string.multiplayer_room_error, Toast.LENGTH_SHORT).show();
            } else {
                Intent waitingRoomIntent = Games.j.getWaitingRoomIntent(_this.client, _this.room, Integer.MAX_VALUE);
                _this.activity.startActivityForResult(waitingRoomIntent, RC_WAITING_ROOM);
            }
        }
    }

    public final void setState(RoomState state) {
        if (this.state != state) {
            this.state = state;
        }
    }

    /**
     * If a room is still held, this starts leaving it, shows a toast and returns false so the
     * caller starts nothing new; the user must retry after the leave completes.
     */
    public final boolean ensureIdle() {
        if (state == RoomState.IDLE) {
            return true;
        } else {
            leaveRoom();
            Toast.makeText(activity, R.string.multiplayer_still_connected, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public final void reset() {
        this.room = null;
        this.participantIds = null;
        this.myParticipantId = null;
        // Buffered parts are cleared so parts from an old room cannot complete messages in the
        // next one.
        messageBuffer.buffers.clear();
        setState(RoomState.IDLE);
    }

    /**
     * From AWAITING_ROOM there is no room id yet, so the state becomes CANCELED and updateRoom
     * leaves the room when it arrives. In other states a held room is left and onLeftRoom then
     * resets; with no room, nothing changes.
     */
    public void leaveRoom() {
        if (state == RoomState.IDLE || state == RoomState.LEAVING) {
            // never mind
            return;
        } else if (state == RoomState.AWAITING_ROOM) {
            setState(RoomController.RoomState.CANCELED);
            return;
        } else if(room != null) {
            setState(RoomState.LEAVING);
            Games.j.leave(client, realTimeCallback, room.getRoomId());
        }
    }

    public RoomController(Activity activity, GoogleApiClient client, RoomListener listener, int minPlayers) {
        this.activity = activity;
        this.client = client;
        this.listener = listener;
        this.minPlayers = minPlayers;
    }

    /**
     * The activity must forward its results here, because all three screens report back through
     * activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == RC_WAITING_ROOM) {
            // we got the result from the "waiting room" UI.
            if (resultCode != Activity.RESULT_OK) {
                leaveRoom();
            }
        } else if (requestCode == RC_SELECT_PLAYERS) {
            // we got the result from the "select players" UI -- ready to create the room
            if (resultCode == Activity.RESULT_OK) {
                if(ensureIdle()) {
                    setState(RoomController.RoomState.AWAITING_ROOM);
                    RoomUpdateListener realtimeCallback = this.realTimeCallback;
                    RoomConfigBuilder builder = new RoomConfigBuilder(realtimeCallback, null);
                    builder.messageListener = this.messageCallback;
                    builder.roomEventListener = this.roomStatusCallback;
                    Asserts.check(false, "Variant must be a positive integer or Room.ROOM_VARIANT_ANY");
                    builder.variant = 0;

                    Bundle autoMatchCriteria = null;
                    // With no intent, auto-matching asks for exactly minPlayers - 1 opponents, so
                    // minPlayers 2 gives one.
                    if(intent == null) {
                        int minAutoMatchPlayers = minPlayers - 1;
                        autoMatchCriteria = RoomConfig.a(minAutoMatchPlayers, minAutoMatchPlayers, 0L);
                    } else {

                        // get the invitee list
                        final ArrayList<String> invitees = intent.getStringArrayListExtra("players");
                        if (invitees == null) {
                            throw new NullPointerException("null reference");
                        }
                        builder.invitedPlayerIds.addAll(invitees);

                        // get automatch criteria
                        int minAutoMatchPlayers = intent.getIntExtra("min_automatch_players", 0);
                        int maxAutoMatchPlayers = intent.getIntExtra("max_automatch_players", 0);

                        // Criteria are set only when at least one auto-matched player was
                        // requested; otherwise only the invitees fill the room.
                        if (minAutoMatchPlayers > 0) {
                            autoMatchCriteria = RoomConfig.a(minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
                        } else {
                            autoMatchCriteria = null;
                        }
                    }

                    if(autoMatchCriteria != null) {
                        builder.autoMatchCriteria = autoMatchCriteria;
                    }

                    // create the room
                    RoomConfigImpl roomConfig = new RoomConfigImpl(builder);
                    Games.j.create(client, roomConfig);
                }
            }
        } else if (requestCode == RC_INVITATION_INBOX) {
            // we got the result from the "select invitation" UI (invitation inbox). We're
            // ready to accept the selected invitation:
            if (resultCode == Activity.RESULT_OK) {
                // get the selected invitation
                i.f.b.c.g.s.a inv = intent.getParcelableExtra("invitation");
                String invitationId = inv.S0();
                // accept invitation
                if(ensureIdle()) {
                    setState(RoomState.AWAITING_ROOM);

                    RoomUpdateListener realtimeCallback = this.realTimeCallback;
                    RoomConfigBuilder builder = new RoomConfigBuilder(realtimeCallback, null);
                    builder.messageListener = this.messageCallback;
                    builder.roomEventListener = this.roomStatusCallback;
                    if (invitationId == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The invitation id travels in the builder's description field, and join is
                    // called instead of create.
                    builder.description = invitationId;
                    RoomConfigImpl roomConfig = new RoomConfigImpl(builder);
                    Games.j.join(client, roomConfig);
                }
            }
        }
    }

    public final RealTimeMessageListener messageCallback = new RealTimeMessageListener() {
        @Override
        public void onRealTimeMessageReceived(RealTimeMessage rtm) {

            // not in a room
            if (state == RoomState.IDLE || state == RoomState.CANCELED || state == RoomState.LEAVING) {
                // Parts arriving while no room is held are dropped.
                return;
            }

            // each part starts with 4 header bytes: message number, part index, part count and type
            byte[] data = rtm.payload;
            if (data == null || data.length < 4) {
                return;
            }
            // Parts are grouped by sender and message number; for example, message 3 from "p1"
            // uses the key "p1 3".
            String key = rtm.senderId + " " + (int) data[0];
            byte partIndex = data[1];
            byte partCount = data[2];
            byte type = data[3];
            byte[][] parts = messageBuffer.buffers.get(key);
            if (parts == null) {
                // The first part seen sets the array size, and a non-positive count drops it;
                // counts in later parts are not checked.
                if (partCount <= 0) {
                    return;
                }
                parts = new byte[partCount][];
                messageBuffer.buffers.put(key, parts);
            }
            // An out-of-range index is dropped, and a repeated index overwrites the earlier part.
            if (partIndex < 0 || partIndex >= parts.length) {
                return;
            }
            parts[partIndex] = data;

            // total payload size, or -1 while parts are missing
            int totalLength = 0;
            for (byte[] part : parts) {
                if (part == null) {
                    totalLength = -1;
                    break;
                }
                // Only payload bytes count, so parts of 10, 10 and 6 bytes give 6 + 6 + 2 = 14.
                totalLength += part.length - 4;
            }

            final MessageAssembler.Chunk chunk;
            if (totalLength < 0) {
                chunk = null;
            } else {
                // Removed before copying, so the next message with the same number from that
                // sender starts a new set.
                messageBuffer.buffers.remove(key);
                byte[] payload = new byte[totalLength];
                int offset = 0;
                for (byte[] part : parts) {
                    int length = part.length - 4;
                    System.arraycopy(part, 4, payload, offset, length);
                    offset += length;
                }
                // The type comes from the header of the part that completed the set.
                chunk = new MessageAssembler.Chunk(type, payload);
            }
            if (chunk == null) {
                return;
            }

            // Only type 1 is parsed as UserInteraction; other types are dropped.
            if (chunk.type != 1) {
                return;
            }
            UserInteraction userInteraction;
            try {
                userInteraction = m_2.x(UserInteraction.DEFAULT_INSTANCE, chunk.payload);
            } catch (p e) {
                // A payload that fails to parse is logged and ignored.
                e.printStackTrace();
                return;
            }
            // A peer's handshake: the room is ready to play.
            if (state == RoomState.AWAITING_HANDSHAKE) {
                // Any parsed message counts as the handshake; in other states it changes nothing.
                setState(RoomState.ACTIVE);
            }
        }
    };

    public interface RoomListener {

    }

}
