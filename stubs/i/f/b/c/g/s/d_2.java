package i.f.b.c.g.s;

/** Stand-in for a Play Games room participant: ids and whether it is connected to the room (G). */
public final class d_2 {
  public final String participantId;
  public final String playerId;
  public boolean connectedToRoom;

  public d_2(String participantId, String playerId) {
    this.participantId = participantId;
    this.playerId = playerId;
  }

  public boolean G() {
    return connectedToRoom;
  }
}
