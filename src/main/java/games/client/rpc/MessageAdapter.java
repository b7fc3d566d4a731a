package games.client.rpc;

import lib.play.services.sdk.games.multiplayer.realtime.IncomingMessage;
import lib.play.services.sdk.games.multiplayer.realtime.MessageListener;

/**
 * Delivers an incoming message. accept only works when given a MessageListener.
 */
public final class MessageAdapter implements GamesCallbacks.ListenerCall {
   public final IncomingMessage listener;

   public MessageAdapter(IncomingMessage listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object ev) {
      IncomingMessage listener = this.listener;
      ((MessageListener)ev).onMessageReceived(listener);
   }
}
