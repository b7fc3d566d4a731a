/*
 * Wraps a data buffer loaded by the service in a DataBufferResult and hands it to the waiting
 * result sink.
 */
package games.client.rpc;

import com.google.android.gms.common.data.DataHolder;

import lib.play.services.sdk.base.calls.results.ResultSink;

public final class DataBufferCallback extends GamesCallbacks.BaseCallback<Object> {
   public DataBufferCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onDataBufferLoaded(DataHolder data) {
      GamesCallbacks.DataBufferResult result = new GamesCallbacks.DataBufferResult(data);
      this.resultHolder.setResult(result);
   }
}
