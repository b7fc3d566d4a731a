/*
 * Wraps one received RealTimeMessage as a ListenerCall, so it can be handed later to whatever
 * listener accept is given.
 */
package games.client.rpc;

import app.multiplayer.realtime.RealTimeMessage;
import app.multiplayer.realtime.RealTimeMessageListener;

/**
 * Delivers an incoming message. accept only works when given a RealTimeMessageListener.
 */
public final class MessageAdapter implements GamesCallbacks.ListenerCall {
   /**
    * Holds the message itself, and accept passes it on as the argument of
    * onRealTimeMessageReceived.
    */
   public final RealTimeMessage listener;

   public MessageAdapter(RealTimeMessage listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object ev) {
      RealTimeMessage listener = this.listener;
      ((RealTimeMessageListener)ev).onRealTimeMessageReceived(listener);
   }
}
