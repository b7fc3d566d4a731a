package lib.play.services.sdk.games.responses;

/** Stand-in for the Play Games service's error response; only its type is used. */
public interface ServiceResponse {
}
