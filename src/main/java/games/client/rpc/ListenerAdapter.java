package games.client.rpc;

import lib.play.services.sdk.games.multiplayer.turnbased.TurnBasedMatchData;
import app.multiplayer.turnbased.TurnBasedMatchListener;

/**
 * Delivers stored TurnBasedMatchData to a listener. accept casts its argument, so anything other
 * than a TurnBasedMatchListener throws ClassCastException.
 */
public final class ListenerAdapter implements GamesCallbacks.ListenerCall {
   public final TurnBasedMatchData listener;

   public ListenerAdapter(TurnBasedMatchData listener) {
      this.listener = listener;
   }

   @Override
   public final void accept(Object ev) {
      TurnBasedMatchData listener = this.listener;
      ((TurnBasedMatchListener)ev).onTurnBasedMatchReceived(listener);
   }
}
