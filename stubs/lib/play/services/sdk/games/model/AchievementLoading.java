package lib.play.services.sdk.games.model;

/** Stand-in for the Play Games achievements loading call; only its result type is used. */
public interface AchievementLoading {
  interface Result {
  }
}
