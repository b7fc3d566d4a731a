package com.google.android.gms.games.multiplayer;

/** Stand-in for a Play Games room participant: ids and whether it is connected to the room (G). */
public final class Participant {
  public final String participantId;
  public final String playerId;
  public boolean connectedToRoom;

  public Participant(String participantId, String playerId) {
    this.participantId = participantId;
    this.playerId = playerId;
  }

  public boolean isConnectedToRoom() {
    return connectedToRoom;
  }
}
