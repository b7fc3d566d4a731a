package com.google.android.gms.games.achievement;

/** Stand-in for the Play Games achievements loading call; only its result type is used. */
public interface Achievements {
  interface LoadAchievementsResult {
  }
}
