/*
 * The constructor calls extractHolder once for each turn status from 0 to 3. It wraps each holder
 * it finds in a buffer, or leaves that field null when the bundle lacks the key, so callers must
 * null-check each field. The invited holder becomes a MatchBuffer and the other three become
 * TurnBasedMatchBuffers.
 */
package app.multiplayer.turnbased;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import app.logging.Logger;
import app.multiplayer.MatchBuffer;

/**
 * Splits a bundle of data holders, keyed by turn status, into match buffers.
 */
public final class MatchTurnStatus {

    public final MatchBuffer invitedMatches;
    public final TurnBasedMatchBuffer myTurnMatches;
    public final TurnBasedMatchBuffer theirTurnMatches;
    public final TurnBasedMatchBuffer completedMatches;

    public MatchTurnStatus(Bundle bundle) {
        DataHolder invitedHolder = extractHolder(bundle, 0);
        if (invitedHolder != null) {
            invitedMatches = new MatchBuffer(invitedHolder);
        } else {
            invitedMatches = null;
        }

        DataHolder myTurnHolder = extractHolder(bundle, 1);
        if (myTurnHolder != null) {
            myTurnMatches = new TurnBasedMatchBuffer(myTurnHolder);
        } else {
            myTurnMatches = null;
        }

        DataHolder theirTurnHolder = extractHolder(bundle, 2);
        if (theirTurnHolder != null) {
            theirTurnMatches = new TurnBasedMatchBuffer(theirTurnHolder);
        } else {
            theirTurnMatches = null;
        }

        DataHolder completedHolder = extractHolder(bundle, 3);
        if (completedHolder != null) {
            completedMatches = new TurnBasedMatchBuffer(completedHolder);
        } else {
            completedMatches = null;
        }
    }

    /**
     * Maps a turn status code to its bundle key (0 invited, 1 my turn, 2 their turn, 3 complete)
     * and returns the value stored under that key, or null when the key is absent.
     */
    public static DataHolder extractHolder(Bundle bundle, int turnStatus) {
        String buildKey;
        switch (turnStatus) {
            case 0:
                buildKey = "TURN_STATUS_INVITED";
                break;
            case 1:
                buildKey = "TURN_STATUS_MY_TURN";
                break;
            case 2:
                buildKey = "TURN_STATUS_THEIR_TURN";
                break;
            case 3:
                buildKey = "TURN_STATUS_COMPLETE";
                break;
            default:
                // An unknown code such as 7 is logged and mapped to a fallback key; the lookup
                // still runs, so the result is null unless the bundle happens to hold that key.
                Logger.warn("MatchTurnStatus",
                        new StringBuilder(38).append("Unknown match turn status: ").append(turnStatus).toString());
                buildKey = "TURN_STATUS_UNKNOWN";
                break;
        }
        if (bundle.containsKey(buildKey)) {
            // The cast assumes the value is a DataHolder; any other parcelable under the key
            // throws ClassCastException.
            return (DataHolder) bundle.getParcelable(buildKey);
        }
        return null;
    }
}
