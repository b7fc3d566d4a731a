package app.puzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.data.proto.GridMessage;
import app.sync.BaseStore;
import app.sync.MergingFileStore;
import app.sync.SyncedStore;
import app.sync.VersionedMerger;
import com.google.android.gms.common.api.GoogleApiClient;
import java.io.FileOutputStream;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The store stack GameData builds over the "savegame" file; the client is not signed in. */
    @SuppressWarnings("unchecked")
    private SyncedStore<PuzzleProgress> store() {
        i.f.d.y<PuzzleProgress> parser = PuzzleProgress.defaultInstance.o();
        MergingFileStore<PuzzleProgress> file = new MergingFileStore<PuzzleProgress>(context, parser, "savegame", ProgressMerger.INSTANCE);
        GoogleApiClient client = new GoogleApiClient(context, Collections.emptyList(), Collections.emptyList());
        return new SyncedStore<PuzzleProgress>(context, client, "savegame", file,
                new VersionedMerger<PuzzleProgress>(1, ProgressMerger.INSTANCE), parser, 1);
    }

    /** Waits for the store's callback, which comes on the main looper. */
    private static final class Result implements BaseStore.Callback<PuzzleProgress> {
        boolean done;
        PuzzleProgress value;
        Exception error;

        @Override public void onSuccess(PuzzleProgress progress) {
            value = progress;
            done = true;
        }

        @Override public void onFailure(Exception e) {
            error = e;
            done = true;
        }

        Result await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("callback", done);
            return this;
        }
    }

    private Result load() throws Exception {
        Result result = new Result();
        store().load(result);
        return result.await();
    }

    private Result save(PuzzleProgress progress) throws Exception {
        Result result = new Result();
        store().save(progress, result);
        return result.await();
    }

    private static PuzzleProgress progress(boolean adFree, int hintsGranted, int hintsUsed, int streak, String level, int seconds) {
        PuzzleProgress.Builder builder = PuzzleProgress.newBuilder();
        builder.j();
        builder.b_3.bitField |= 0x4 | 0x20 | 0x40;
        builder.b_3.solved_ = adFree;
        builder.b_3.streak_ = streak;
        builder.b_3.bestStreak_ = 1700000000;
        PuzzleRecord.Builder record = PuzzleRecord.newBuilder();
        record.j();
        record.b_3.bitField |= 3;
        record.b_3.name_ = level;
        record.b_3.count_ = seconds;
        builder.b_3.entries_ = i.f.d.m_2.v(builder.b_3.entries_);
        builder.b_3.entries_.add(record.h());
        builder.setGrid(GridMessage.defaultInstance.b().setTotal(hintsGranted).setHintsUsed(hintsUsed).h());
        builder.setSolution(GridMessage.defaultInstance);
        return builder.h();
    }

    @Test
    public void progressSavedToTheFileReadsBackTheSame() throws Exception {
        PuzzleProgress saved = progress(true, 4, 1, 2, "easy-adventure/3", 75);
        Result result = save(saved);
        assertNull(result.error);

        PuzzleProgress loaded = load().value;
        assertArrayEquals(saved.toByteArray(), loaded.toByteArray());
        AdController state = new AdController(context, "aid:test");
        state.loadConfig(loaded, ProgressMerger.INSTANCE);
        assertTrue(state.areAdsHidden());
        assertEquals("10 free hints, 4 granted, 1 used", 13, state.computeRemaining());
        assertEquals(Integer.valueOf(75), state.getLoadCount("easy-adventure/3"));
        assertEquals(2, state.builder.b_3.streak_);
        assertEquals(1700000000, state.builder.b_3.bestStreak_);
    }

    @Test
    public void aSaveKeepsWhatTheFileAlreadyHolds() throws Exception {
        save(progress(true, 1, 0, 1, "daily/1", 90));
        PuzzleProgress merged = save(progress(false, 3, 2, 0, "daily/1", 60)).value;

        assertArrayEquals(merged.toByteArray(), load().value.toByteArray());
        assertTrue("ad-free stays bought", merged.solved_);
        assertEquals(1, merged.streak_);
        assertEquals(3, merged.getGrid().total);
        assertEquals(2, merged.getGrid().hintsUsed);
        assertEquals(60, merged.entries_.get(0).count_);
    }

    @Test
    public void anUnreadableSaveFileFallsBackAndTheNextSaveStillSucceeds() throws Exception {
        try (FileOutputStream out = context.openFileOutput("savegame", Context.MODE_PRIVATE)) {
            out.write(new byte[] {10, 50, 1});
        }
        Result loaded = load();
        assertNull(loaded.error);
        AdController state = new AdController(context, "aid:test");
        state.loadConfig(loaded.value, ProgressMerger.INSTANCE);
        assertFalse(state.areAdsHidden());
        assertEquals(10, state.computeRemaining());

        PuzzleProgress saved = progress(false, 2, 0, 0, "quick/1", 30);
        assertNull(save(saved).error);
        assertArrayEquals(saved.toByteArray(), load().value.toByteArray());
    }
}
