/*
 * Passes an int and a string from the service to the result sink inside a StatusTextResult.
 */
package games.client.rpc;

import lib.play.services.sdk.base.calls.results.ResultSink;

public final class StatusTextCallback extends GamesCallbacks.BaseCallback<Object> {
   public StatusTextCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onStatusTextResult(int success, String id) {
      GamesCallbacks.StatusTextResult result = new GamesCallbacks.StatusTextResult(success, id);
      this.resultHolder.setResult(result);
   }
}
