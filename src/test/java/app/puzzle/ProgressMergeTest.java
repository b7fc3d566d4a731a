/*
 * Checks ProgressMerger's field-by-field merge of two PuzzleProgress copies, and VersionedMerger's
 * version rules on top of it. record and progress build messages by writing fields and presence
 * bits straight through the builders. The first test asserts flags OR, counters and hint totals
 * take the larger value, first use the earlier, and records merge by name. Merging the result with
 * either input again must reproduce it byte for byte. The second test shows a copy without first
 * use counting as the current time.
 */
package app.puzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.data.proto.GridMessage;
import app.sync.MergeException;
import app.sync.VersionedData;
import app.sync.VersionedMerger;
import org.junit.Test;

public class ProgressMergeTest {

    /** A level's record: its key and best time. */
    public static PuzzleRecord record(String name, int count) {
        PuzzleRecord.Builder builder = PuzzleRecord.newBuilder();
        builder.j();
        // Sets the low two bits of bitField together with the two fields written.
        builder.b_3.bitField |= 3;
        builder.b_3.name_ = name;
        builder.b_3.count_ = count;
        return builder.h();
    }

    /** A copy of progress as two devices hold it: fields set through the builder as the game does. */
    private static PuzzleProgress progress(boolean adFree, int score, int moves, int streak, int firstUse,
            int hintsGranted, int hintsUsed, PuzzleRecord... records) {
        PuzzleProgress.Builder builder = PuzzleProgress.newBuilder();
        builder.j();
        PuzzleProgress p = builder.b_3;
        // Presence bits for the fields written here; 0x40 goes with the first-use field, which
        // aCopyWithoutFirstUseCountsAsNow clears to make it absent.
        p.bitField |= 0x1 | 0x2 | 0x4 | 0x20 | 0x40;
        p.solved_ = adFree;
        p.score_ = score;
        p.moves_ = moves;
        p.streak_ = streak;
        p.bestStreak_ = firstUse;
        for (PuzzleRecord r : records) {
            builder.j();
            if (!((i.f.d.c) builder.b_3.entries_).a_4) {
                builder.b_3.entries_ = i.f.d.m_2.v(builder.b_3.entries_);
            }
            builder.b_3.entries_.add(r);
        }
        // Granted hints go into the grid's total and used hints into hintsUsed.
        builder.setGrid(GridMessage.defaultInstance.b().setTotal(hintsGranted).setHintsUsed(hintsUsed).h());
        builder.setSolution(GridMessage.defaultInstance);
        return builder.h();
    }

    @Test
    public void localAndCloudCopiesMergeFieldByFieldAndAnOlderCopyChangesNothing() throws Exception {
        PuzzleProgress local = progress(false, 5, 1, 2, 1000, 3, 1, record("easy/1", 30), record("easy/2", 50));
        PuzzleProgress remote = progress(true, 8, 4, 1, 900, 2, 2, record("easy/2", 40), record("daily/7", 70));

        PuzzleProgress merged = (PuzzleProgress) ProgressMerger.INSTANCE.resolve(local, remote);

        assertTrue("ad-free bought on either device stays", merged.solved_);
        // Score and moves take the larger value: 5 and 8 give 8, 1 and 4 give 4; the streak 2
        // against 1 gives 2.
        assertEquals(8, merged.score_);
        assertEquals(4, merged.moves_);
        assertEquals(2, merged.streak_);
        assertEquals("the earlier first use wins", 900, merged.bestStreak_);
        // Hint counts also take the larger value: totals 3 and 2 give 3, used 1 and 2 give 2.
        assertEquals(3, merged.getGrid().total);
        assertEquals(2, merged.getGrid().hintsUsed);
        // levels by name, ascending; the same level keeps the better (lower) time
        assertEquals(3, merged.entries_.size());
        // local easy/1 30 and easy/2 50 with remote easy/2 40 and daily/7 70 give daily/7, easy/1,
        // easy/2 sorted by name, easy/2 keeping 40.
        assertEquals("daily/7", merged.entries_.get(0).name_);
        assertEquals("easy/1", merged.entries_.get(1).name_);
        assertEquals("easy/2", merged.entries_.get(2).name_);
        assertEquals(40, merged.entries_.get(2).count_);
        assertEquals(merged.toByteArray().length, merged.f());

        // Merging in either older copy again gives the merged state byte for byte, so a save that
        // already holds everything is written unchanged.
        assertArrayEquals(merged.toByteArray(), ((PuzzleProgress) ProgressMerger.INSTANCE.resolve(merged, local)).toByteArray());
        assertArrayEquals(merged.toByteArray(), ((PuzzleProgress) ProgressMerger.INSTANCE.resolve(merged, remote)).toByteArray());

        // The versioned merge applies the same rules up to this build's format version and
        // refuses state stored by a newer one, asking for an update.
        VersionedMerger<PuzzleProgress> merger = new VersionedMerger<PuzzleProgress>(3, ProgressMerger.INSTANCE);
        // Versions 2 and 3 merge to the larger, 3, with the same content as the direct merge.
        VersionedData<PuzzleProgress> result = merger.merge(new VersionedData<>(2, local), new VersionedData<>(3, remote));
        assertEquals(3, result.version);
        assertArrayEquals(merged.toByteArray(), result.data.toByteArray());
        try {
            // Version 4 exceeds the merger's 3 and must throw.
            merger.merge(new VersionedData<>(3, local), new VersionedData<>(4, remote));
            fail("newer format merged");
        } catch (MergeException e) {
            // Retryable marks the refusal as curable by updating, not as damaged data.
            assertTrue(e.retryable);
        }
    }

    @Test
    public void aCopyWithoutFirstUseCountsAsNow() {
        PuzzleProgress withFirstUse = progress(false, 0, 0, 0, 1000, 0, 0);
        // Built with first use 0, then bit 0x40 is cleared so the field counts as absent.
        PuzzleProgress.Builder builder = progress(false, 0, 0, 0, 0, 0, 0).b();
        builder.j();
        builder.b_3.bitField &= ~0x40;
        PuzzleProgress without = builder.h();

        // Absent first use counts as now, which is later than 1000, so the earlier 1000 wins.
        assertEquals(1000, ((PuzzleProgress) ProgressMerger.INSTANCE.resolve(without, withFirstUse)).bestStreak_);
        int now = (int) (System.currentTimeMillis() / 1000L);
        PuzzleProgress future = progress(false, 0, 0, 0, now + 3600, 0, 0);
        // A first use an hour ahead loses to now; the one-second slack covers the clock second
        // ticking between the merge and the line above.
        assertTrue(((PuzzleProgress) ProgressMerger.INSTANCE.resolve(without, future)).bestStreak_ <= now + 1);
    }
}
