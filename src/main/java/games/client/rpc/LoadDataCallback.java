/*
 * Wraps a DataHolder loaded by the service as GamesCallbacks.GameData and hands it to the waiting
 * result sink.
 */
package games.client.rpc;

import com.google.android.gms.common.data.DataHolder;

import lib.play.services.sdk.base.calls.results.ResultSink;

public final class LoadDataCallback extends GamesCallbacks.BaseCallback<Object> {
   public LoadDataCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onLoaded(DataHolder dataHolder) {
      // The sink receives the GameData wrapper, not the raw DataHolder.
      GamesCallbacks.GameData data = new GamesCallbacks.GameData(dataHolder);
      this.resultHolder.setResult(data);
   }
}
