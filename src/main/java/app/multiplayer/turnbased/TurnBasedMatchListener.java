/*
 * Callbacks for a turn-based match that has changed or has been removed, given by its id.
 */
package app.multiplayer.turnbased;

@Deprecated
public interface TurnBasedMatchListener {
    void onMatchChanged(TurnBasedMatch turnBasedMatch);
    void onMatchRemoved(String matchId);
}
