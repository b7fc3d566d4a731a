package app.storage.sync;

import app.data.proto.GridMessage;

/**
 * Merges two states of a counter. Both numbers only grow, so each field takes the larger side; a
 * side that already holds the larger values comes back equal to itself.
 */
public final class ValueMerger {

    public enum Mode {
        SOLUTION, GRID
    }

    public static GridMessage merge(Mode mode, GridMessage local, GridMessage remote) {
        GridMessage.Builder builder = local.b();
        if (remote.hasTotal() && (!local.hasTotal() || remote.total > local.total)) {
            builder.setTotal(remote.total);
        }
        if (remote.hasHintsUsed() && (!local.hasHintsUsed() || remote.hintsUsed > local.hintsUsed)) {
            builder.setHintsUsed(remote.hintsUsed);
        }
        return builder.h();
    }
}
