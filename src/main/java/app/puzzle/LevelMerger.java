/*
 * Picks one of two records for the same level during a sync conflict, after asserting both are
 * named and the names match. On equal count_ the remote record is returned, because identical
 * names never compare lower.
 */
package app.puzzle;

import app.sync.ConflictResolver;
import checks.Asserts;

public final class LevelMerger implements ConflictResolver {

    public static final LevelMerger instance = new LevelMerger();


    @Override
    public final Object resolve(Object o, Object o2) {
        PuzzleRecord local = (PuzzleRecord) o;
        PuzzleRecord remote = (PuzzleRecord) o2;
        Asserts.check(local.hasName() && remote.hasName(), "levelIds missing");
        Asserts.check(local.name_.equals(remote.name_), "levelIds different " + local.name_ + " " + remote.name_);

        // prefer the record with the lower count
        if (local.count_ < remote.count_ ||
                ((remote.count_ >= local.count_) && local.name_.compareTo(remote.name_) < 0)) {
            return local;
        }
        return remote;
    }
}
