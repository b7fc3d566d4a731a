/*
 * Hands achievement data loaded by the service to the waiting result sink, wrapped in a
 * GamesCallbacks.AchievementResult.
 */
package games.client.rpc;

import com.google.android.gms.common.data.DataHolder;

import lib.play.services.sdk.base.calls.results.ResultSink;
import lib.play.services.sdk.games.model.AchievementLoading;

public final class AchievementCallback extends GamesCallbacks.BaseCallback<AchievementLoading.Result> {
   public AchievementCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onAchievementsLoaded(DataHolder data) {
      GamesCallbacks.AchievementResult result = new GamesCallbacks.AchievementResult(data);
      this.resultHolder.setResult(result);
   }
}
