/*
 * Describes a real-time multiplayer room as a parcelable entity that also extends
 * CommonUpdateListener. It exposes who created the room and when, its participants and auto-match
 * settings, its status and variant, and a lookup from a player id.
 */
package app.multiplayer.realtime;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import common.data.Entity;
import app.multiplayer.CommonUpdateListener;

public interface Room extends Parcelable, Entity<Room>, CommonUpdateListener {
    String getCreatorId();
    String getDescription();
    long getCreationTimestamp();
    ArrayList<String> getParticipantIds();
    Bundle getAutoMatchCriteria();
    int getAutoMatchWaitEstimateSeconds();
    int getStatus();
    int getVariant();
    String getParticipantId(String playerId);
    String getRoomId();
}
