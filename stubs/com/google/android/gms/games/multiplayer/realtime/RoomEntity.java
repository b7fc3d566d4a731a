package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import app.ParticipantList;
import app.multiplayer.realtime.Room;
import app.multiplayer.realtime.RoomEntityCreator;

/**
 * Stand-in for a Play Games real-time room: its id, creator, invitation, variant, auto-match
 * criteria, how many players it waits for, and its participants.
 */
public final class RoomEntity implements Room {
  public static final Creator<Room> CREATOR = new RoomEntityCreator();

  public final String roomId;
  public final String creatorId;
  public final String description;
  public final long creationTimestamp;
  public final int variant;
  public final Bundle autoMatchCriteria;
  public final int capacity;
  public final ParticipantList participants = new ParticipantList();

  public RoomEntity(String roomId, String creatorId, String description, long creationTimestamp,
      int variant, Bundle autoMatchCriteria, int capacity) {
    this.roomId = roomId;
    this.creatorId = creatorId;
    this.description = description;
    this.creationTimestamp = creationTimestamp;
    this.variant = variant;
    this.autoMatchCriteria = autoMatchCriteria;
    this.capacity = capacity;
  }

  public RoomEntity(Parcel in) {
    this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt(),
        in.readBundle(RoomEntity.class.getClassLoader()), in.readInt());
    for (int n = in.readInt(); n > 0; n--) {
      i.f.b.c.g.s.d_2 participant = new i.f.b.c.g.s.d_2(in.readString(), in.readString());
      participant.connectedToRoom = in.readInt() != 0;
      participants.add(participant);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(roomId);
    dest.writeString(creatorId);
    dest.writeString(description);
    dest.writeLong(creationTimestamp);
    dest.writeInt(variant);
    dest.writeBundle(autoMatchCriteria);
    dest.writeInt(capacity);
    dest.writeInt(participants.size());
    for (i.f.b.c.g.s.d_2 participant : participants) {
      dest.writeString(participant.participantId);
      dest.writeString(participant.playerId);
      dest.writeInt(participant.connectedToRoom ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String getCreatorId() {
    return creatorId;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public long getCreationTimestamp() {
    return creationTimestamp;
  }

  @Override
  public ArrayList<String> getParticipantIds() {
    ArrayList<String> ids = new ArrayList<>();
    for (i.f.b.c.g.s.d_2 participant : participants) {
      ids.add(participant.participantId);
    }
    return ids;
  }

  @Override
  public Bundle getAutoMatchCriteria() {
    return autoMatchCriteria;
  }

  /** The stand-in makes no estimate. */
  @Override
  public int getAutoMatchWaitEstimateSeconds() {
    return -1;
  }

  /** 0 inviting, 1 auto-matching, 3 active (every seat taken). */
  @Override
  public int getStatus() {
    // Unlike the real room, whose status the service sets, this derives it from the seat count on
    // every call and never reports 2 (connecting); with a capacity of 3 and three participants it
    // is 3.
    if (participants.size() >= capacity) {
      return 3;
    }
    return autoMatchCriteria != null ? 1 : 0;
  }

  @Override
  public int getVariant() {
    return variant;
  }

  @Override
  public String getParticipantId(String playerId) {
    for (i.f.b.c.g.s.d_2 participant : participants) {
      if (participant.playerId.equals(playerId)) {
        return participant.participantId;
      }
    }
    return null;
  }

  @Override
  public String getRoomId() {
    return roomId;
  }

  @Override
  public ParticipantList getParticipants() {
    return participants;
  }
}
