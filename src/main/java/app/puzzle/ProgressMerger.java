/*
 * Merges device and server copies of a puzzle's progress into a new message, field by field. A
 * field is set only when at least one side has it. Flags are ORed; streak, score, moves and time
 * take the maximum; bestStreak takes the minimum, with a missing side counted as the current time
 * in seconds. Level entries are combined through Utils.mergeLists with LevelMerger resolving
 * clashes, and solution and grid go through ValueMerger when either side marks them present.
 */
package app.puzzle;

import app.sync.ConflictResolver;
import app.storage.sync.ValueMerger;
import i.f.d.a;
import i.f.d.c;
import lib.common.util.Utils;

import java.util.List;

public final class ProgressMerger implements ConflictResolver {

    public static final ProgressMerger INSTANCE = new ProgressMerger();

    @Override
    public final Object resolve(Object on_device, Object on_server) {
        PuzzleProgress local = (PuzzleProgress) on_device;
        PuzzleProgress remote = (PuzzleProgress) on_server;

        PuzzleProgress.Builder build = PuzzleProgress.newBuilder();
        if (local.hasSolved() || remote.hasSolved()) {
            // Once either copy is solved or has used a hint, the merged copy keeps it, so a sync
            // never clears these flags.
            boolean solved = local.solved_ || remote.solved_;
            build.j();
            PuzzleProgress message = build.b_3;
            // Each value is written together with its bit in bitField, the same pattern the
            // presence bits tested further down follow.
            message.bitField |= 4;
            message.solved_ = solved;
        }
        if (local.hasHintUsed() || remote.hasHintUsed()) {
            boolean hint_used = local.hintUsed_ || remote.hintUsed_;
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 0x10;
            message.hintUsed_ = hint_used;
        }
        if (local.hasStreak() || remote.hasStreak()) {
            int streak = Math.max(local.streak_, remote.streak_);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 0x20;
            message.streak_ = streak;
        }
        if (local.hasScore() || remote.hasScore()) {
            int score = Math.max(local.score_, remote.score_);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 1;
            message.score_ = score;
        }
        if (local.hasMoves() || remote.hasMoves()) {
            int moves = Math.max(local.moves_, remote.moves_);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 2;
            message.moves_ = moves;
        }
        if (local.hasBestStreak() || remote.hasBestStreak()) {
            int current_time = (int) (System.currentTimeMillis() / 1000L);
            // The minimum keeps the earlier value. A side lacking the field is replaced by now, so
            // 1000 against a missing value yields 1000 as long as now is later.
            int best_streak = Math.min(local.hasBestStreak() ? local.bestStreak_ : current_time, remote.hasBestStreak() ? remote.bestStreak_ : current_time);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 0x40;
            message.bestStreak_ = best_streak;
        }
        List<PuzzleRecord> entries = Utils.mergeLists(local.entries_, remote.entries_, LevelMerger.instance, ValueExtractor.INSTANCE);
        build.j();
        PuzzleProgress target = build.b_3;
        // copy the list before the first change
        if (!((c) target.entries_).a_4) {
            target.entries_ = i.f.d.m_2.v(target.entries_);
        }
        a.g(entries, target.entries_);
        if (local.hasTime() || remote.hasTime()) {
            int time = Math.max(local.time_, remote.time_);
            build.j();
            PuzzleProgress message = build.b_3;
            message.bitField |= 8;
            message.time_ = time;
        }
        // Bits 0x100 and 0x80 mark solution and grid as present.
        if (((local.bitField | remote.bitField) & 0x100) != 0) {
            build.setSolution(ValueMerger.merge(ValueMerger.Mode.SOLUTION,
                    local.getSolution(), remote.getSolution()));
        }
        if (((local.bitField | remote.bitField) & 0x80) != 0) {
            build.setGrid(ValueMerger.merge(ValueMerger.Mode.GRID,
                    local.getGrid(), remote.getGrid()));
        }
        return (PuzzleProgress) build.h();
    }
}
