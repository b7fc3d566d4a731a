/*
 * Holds one string and, when accept gets a TurnBasedMatchListener, passes it to onMatchRemoved;
 * any other type throws ClassCastException.
 */
package games.client.rpc;

import app.multiplayer.turnbased.TurnBasedMatchListener;

public final class StringAdapter implements GamesCallbacks.ListenerCall {
   public final String value;

   public StringAdapter(String str) {
      this.value = str;
   }

   @Override
   public final void accept(Object ev) {
      String str = this.value;
      ((TurnBasedMatchListener)ev).onMatchRemoved(str);
   }
}
