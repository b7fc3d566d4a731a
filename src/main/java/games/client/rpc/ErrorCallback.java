/*
 * Turns an error code and a ServiceResponse into an ErrorResult and passes it to the result sink.
 */
package games.client.rpc;

import com.google.android.gms.common.api.Status;

import lib.play.services.sdk.base.calls.results.ResultSink;
import lib.play.services.sdk.games.responses.ServiceResponse;

public final class ErrorCallback extends GamesCallbacks.BaseCallback<Object> {
   public ErrorCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onErrorResult(int statusCode, ServiceResponse response) {
      // The Status is built by hand with no message or pending intent, the same way
      // BooleanStatusCallback builds it.
      Status status = new Status(1, statusCode, null, null);
      GamesCallbacks.ErrorResult result = new GamesCallbacks.ErrorResult(status, response);
      this.resultHolder.setResult(result);
   }
}
