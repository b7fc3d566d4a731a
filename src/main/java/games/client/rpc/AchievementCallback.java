package games.client.rpc;

import com.google.android.gms.common.data.DataHolder;

import lib.play.services.sdk.base.calls.results.ResultSink;
import com.google.android.gms.games.achievement.Achievements;

public final class AchievementCallback extends GamesCallbacks.BaseCallback<Achievements.LoadAchievementsResult> {
   public AchievementCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onAchievementsLoaded(DataHolder data) {
      // Wraps the achievement DataHolder without reading it. The result owns the holder from here
      // on.
      GamesCallbacks.AchievementResult result = new GamesCallbacks.AchievementResult(data);
      this.resultHolder.setResult(result);
   }
}
