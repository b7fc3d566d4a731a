package app.multiplayer;

import app.ParticipantList;

/** Stand-in for the Play Games participatable: rooms and matches list their participants. */
public interface CommonUpdateListener {
  ParticipantList getParticipants();
}
