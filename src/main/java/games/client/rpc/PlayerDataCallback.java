/*
 * Wraps player data loaded by the service in a PlayerDataResult and delivers it to the waiting
 * result sink.
 */
package games.client.rpc;

import com.google.android.gms.common.data.DataHolder;

import lib.play.services.sdk.base.calls.results.ResultSink;
import lib.play.services.sdk.games.data.players.PlayerLoadResult;

public final class PlayerDataCallback extends GamesCallbacks.BaseCallback<PlayerLoadResult> {
   public PlayerDataCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onPlayerDataLoaded(DataHolder playerData) {
      GamesCallbacks.PlayerDataResult result = new GamesCallbacks.PlayerDataResult(playerData);
      this.resultHolder.setResult(result);
   }
}
