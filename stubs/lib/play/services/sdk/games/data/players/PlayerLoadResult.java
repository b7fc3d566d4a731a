package lib.play.services.sdk.games.data.players;

/** Stand-in for the Play Games load-players result type. */
public interface PlayerLoadResult {
}
