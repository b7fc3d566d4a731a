/*
 * Describes a turn-based match as a parcelable entity that also extends CommonUpdateListener. It
 * exposes its creator, participants and pending participant, the opaque current and previous match
 * data, its version and last update, its auto-match settings and a rematch id.
 */
package app.multiplayer.turnbased;

import android.os.Bundle;
import android.os.Parcelable;

import app.ParticipantList;
import common.data.Entity;
import app.multiplayer.CommonUpdateListener;

public interface TurnBasedMatch extends Parcelable, Entity<TurnBasedMatch>, CommonUpdateListener {

    String getCreatorId();
    long getCreationTimestamp();
    String getCreatorName();
    byte[] getData();
    String getDescription();
    String getLastUpdaterId();
    long getLastUpdatedTimestamp();
    String getMatchId();
    int getVariant();
    int getStatus();
    int getTurnStatus();
    String getPendingParticipantId();
    ParticipantList getParticipants();
    int getVersion();
    Bundle getAutoMatchCriteria();
    int getAutoMatchSlots();
    boolean isLocallyModified();
    String getRematchId();
    byte[] getPreviousMatchData();
    int getMatchNumber();
}
