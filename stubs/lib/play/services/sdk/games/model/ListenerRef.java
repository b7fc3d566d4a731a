package lib.play.services.sdk.games.model;

/** Stand-in for the Play Games listener reference handed to the service; only its type is used. */
public interface ListenerRef {
}
