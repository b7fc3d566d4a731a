/*
 * Holds one string and, when accept gets a RoomEventListener, passes it to onPeerLeft; any other
 * argument type throws ClassCastException.
 */
package games.client.rpc;

import app.multiplayer.realtime.RoomEventListener;

public final class PeerLeftAdapter implements GamesCallbacks.ListenerCall {
   public final String value;

   public PeerLeftAdapter(String str) {
      this.value = str;
   }

   @Override
   public final void accept(Object ev) {
      String str = this.value;
      ((RoomEventListener)ev).onPeerLeft(str);
   }
}
