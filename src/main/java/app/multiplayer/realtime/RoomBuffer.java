/*
 * Wraps a DataHolder of room rows and hands out a RoomRef view over it for each requested
 * position.
 */
package app.multiplayer.realtime;

import com.google.android.gms.common.data.DataHolder;

import common.data.EntityBuffer;

public final class RoomBuffer extends EntityBuffer {
    public RoomBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int position, int row) {
        return new RoomRef(this.dataHolder, position, row);
    }

    /**
     * Gives EntityBuffer the name of its primary data marker column; TurnBasedMatchBuffer returns
     * the same name.
     */
    @Override
    public final String getPrimaryDataMarkerColumn() {
        return "external_match_id";
    }
}
