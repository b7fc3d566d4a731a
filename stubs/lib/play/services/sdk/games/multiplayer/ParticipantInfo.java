package lib.play.services.sdk.games.multiplayer;

/** Stand-in for the Play Games participant record handed to the service; only its type is used. */
public interface ParticipantInfo {
}
