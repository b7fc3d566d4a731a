/*
 * Turns a status code and a boolean from the service into a BooleanStatusResult and hands it to
 * the result sink.
 */
package games.client.rpc;

import com.google.android.gms.common.api.Status;

import lib.play.services.sdk.base.calls.results.ResultSink;

public final class BooleanStatusCallback extends GamesCallbacks.BaseCallback<Object> {
   public BooleanStatusCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onBooleanStatusResult(int statusCode, boolean value) {
      // The service's code goes in the status-code slot of the Status, with no message and no
      // pending intent.
      Status status = new Status(1, statusCode, null, null);
      GamesCallbacks.BooleanStatusResult result = new GamesCallbacks.BooleanStatusResult(status, value);
      this.resultHolder.setResult(result);
   }
}
