/*
 * Turns a status code and text from the service into a StatusResult and hands it to the result
 * sink.
 */
package games.client.rpc;

import com.google.android.gms.common.api.Status;

import lib.play.services.sdk.base.calls.results.ResultSink;
import lib.play.services.sdk.base.status.StatusHelper;

public final class StatusCallback extends GamesCallbacks.BaseCallback<Object> {
   public StatusCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onStatusResult(int statusCode, String text) {
      // The Status comes from StatusHelper.statusFromCode, unlike BooleanStatusCallback and
      // ErrorCallback, which build a Status by hand.
      Status status = StatusHelper.statusFromCode(statusCode);
      GamesCallbacks.StatusResult result = new GamesCallbacks.StatusResult(status, text);
      this.resultHolder.setResult(result);
   }
}
