/*
 * Reports a finished call that carries no data by sending a plain Status to the result sink.
 */
package games.client.rpc;

import com.google.android.gms.common.api.Status;

import lib.play.services.sdk.base.calls.results.ResultSink;
import lib.play.services.sdk.base.status.StatusHelper;

public final class StatusOnlyCallback extends GamesCallbacks.BaseCallback<Status> {
   public StatusOnlyCallback(ResultSink resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onEmptyResult() {
      // Code 0 is passed every time, because this callback gets no code of its own to forward.
      Status status = StatusHelper.statusFromCode(0);
      this.resultHolder.setResult(status);
   }
}
