/*
 * Stores a room status report (code, count, detail) and replays it into a
 * RoomClient.RoomStatusListener when accept is called.
 */
package games.client.rpc;

import app.multiplayer.realtime.RoomClient;

public final class ResultAdapter implements GamesCallbacks.ListenerCall {
   public final int statusCode;
   public final int count;
   public final String detail;

   public ResultAdapter(int statusCode, int count, String detail) {
      this.statusCode = statusCode;
      this.count = count;
      this.detail = detail;
   }

   @Override
   public final void accept(Object ev) {
      // Values are passed in the order onRoomStatusChanged takes them: status code, count, then
      // detail.
      int statusCode = this.statusCode;
      int count = this.count;
      String detail = this.detail;
      ((RoomClient.RoomStatusListener)ev).onRoomStatusChanged(statusCode, count, detail);
   }
}
