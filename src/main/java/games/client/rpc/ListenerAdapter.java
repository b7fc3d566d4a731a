package games.client.rpc;

import app.multiplayer.turnbased.TurnBasedMatch;
import app.multiplayer.turnbased.TurnBasedMatchListener;

/**
 * Delivers stored TurnBasedMatch to a listener. accept casts its argument, so anything other
 * than a TurnBasedMatchListener throws ClassCastException.
 */
public final class ListenerAdapter implements GamesCallbacks.ListenerCall {
   public final TurnBasedMatch listener;

   public ListenerAdapter(TurnBasedMatch listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object ev) {
      TurnBasedMatch listener = this.listener;
      ((TurnBasedMatchListener)ev).onMatchChanged(listener);
   }
}
