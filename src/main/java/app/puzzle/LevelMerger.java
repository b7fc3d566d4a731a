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
        Asserts.check(local.name.equals(remote.name), "levelIds different " + local.name + " " + remote.name);

        // prefer the record with the lower count
        if (local.count < remote.count ||
                ((remote.count >= local.count) && local.name.compareTo(remote.name) < 0)) {
            return local;
        }
        return remote;
    }
}
