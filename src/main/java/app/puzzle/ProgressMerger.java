package app.puzzle;

import app.sync.ConflictResolver;
import app.storage.sync.ValueMerger;
import i.f.d.a;
import i.f.d.c;
import lib.common.util.Utils;

import java.util.List;

/**
 * Merges two copies of a player's progress field by field. A field is set in the result only if at
 * least one side has it.
 */
public final class ProgressMerger implements ConflictResolver {

    public static final ProgressMerger instance = new ProgressMerger();

    @Override
    public final Object resolve(Object on_device, Object on_server) {
        PuzzleProgress local = (PuzzleProgress) on_device;
        PuzzleProgress remote = (PuzzleProgress) on_server;

        PuzzleProgress.Builder build = PuzzleProgress.newBuilder();
        // Flags combine with OR, so solved or hint-used on either device stays set.
        if (local.hasSolved() || remote.hasSolved()) {
            boolean solved = local.solved || remote.solved;
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 4;
            message.solved = solved;
        }
        if (local.hasHintUsed() || remote.hasHintUsed()) {
            boolean hint_used = local.hintUsed || remote.hintUsed;
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 0x10;
            message.hintUsed = hint_used;
        }
        if (local.hasStreak() || remote.hasStreak()) {
            // Counters keep the larger value from either side.
            int streak = Math.max(local.streak, remote.streak);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 0x20;
            message.streak = streak;
        }
        if (local.hasScore() || remote.hasScore()) {
            int score = Math.max(local.score, remote.score);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 1;
            message.score = score;
        }
        if (local.hasMoves() || remote.hasMoves()) {
            int moves = Math.max(local.moves, remote.moves);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 2;
            message.moves = moves;
        }
        if (local.hasBestStreak() || remote.hasBestStreak()) {
            // Seconds since the epoch. A side without bestStreak counts as now, so an existing
            // value wins unless it is later than now.
            int current_time = (int) (System.currentTimeMillis() / 1000L);
            int best_streak = Math.min(local.hasBestStreak() ? local.bestStreak : current_time, remote.hasBestStreak() ? remote.bestStreak : current_time);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 0x40;
            message.bestStreak = best_streak;
        }
        // Conflicting records are resolved by LevelMerger.
        List<PuzzleRecord> entries = Utils.mergeLists(local.entries, remote.entries, LevelMerger.instance, ValueExtractor.INSTANCE);
        build.j();
        PuzzleProgress target = build.b_3;
        // copy the list before the first change
        if (!((c) target.entries).a_4) {
            target.entries = i.f.d.m_2.v(target.entries);
        }
        a.g(entries, target.entries);
        if (local.hasTime() || remote.hasTime()) {
            int time = Math.max(local.time, remote.time);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 8;
            message.time = time;
        }
        build.setSolution(ValueMerger.merge(ValueMerger.Mode.SOLUTION,
                local.getSolution(), remote.getSolution()));
        build.setGrid(ValueMerger.merge(ValueMerger.Mode.GRID,
                local.getGrid(), remote.getGrid()));
        return (PuzzleProgress) build.h();
    }
}
