package games.client.rpc;

import app.multiplayer.realtime.RoomUpdateListener;

/**
 * Passes code and text to onLeftRoom. accept only works when given a RoomUpdateListener.
 */
public final class StringIntAdapter implements GamesCallbacks.ListenerCall {
   public final int code;
   public final String text;

   public StringIntAdapter(int code, String text) {
      this.code = code;
      this.text = text;
   }

   @Override
   public final void accept(Object ev) {
      int code = this.code;
      String text = this.text;
      ((RoomUpdateListener)ev).onLeftRoom(code, text);
   }
}
