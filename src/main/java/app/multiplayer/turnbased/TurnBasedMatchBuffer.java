/*
 * Wraps a DataHolder of turn-based match rows and returns a TurnBasedMatchRef view for each
 * requested position.
 */
package app.multiplayer.turnbased;

import com.google.android.gms.common.data.DataHolder;

import common.data.EntityBuffer;

public final class TurnBasedMatchBuffer extends EntityBuffer {
    public TurnBasedMatchBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int position, int row) {
        return new TurnBasedMatchRef(this.dataHolder, position, row);
    }

    /**
     * Returns the same marker column name as RoomBuffer.
     */
    @Override
    public final String getPrimaryDataMarkerColumn() {
        return "external_match_id";
    }
}
