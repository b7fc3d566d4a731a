/*
 * Round-trips puzzle progress through the "savegame" file. started launches MainActivity through
 * MainActivityTest and takes its GameData once its first load is done; ProgressSaver writes it.
 * load reads it back through a SyncedStore over a MergingFileStore that merges with
 * ProgressMerger, with a client that is not signed in. Tests check a save reads back the same,
 * that a second save keeps what the file already holds, and that an unreadable file falls back to
 * defaults and is overwritten by the next save. freshProcess runs before and after each test.
 */
package app.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.Launch;
import app.sync.BaseStore;
import app.sync.MergingFileStore;
import app.sync.SyncedStore;
import app.sync.VersionedMerger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalnonex.libpipes.MainActivityTest;
import java.io.FileOutputStream;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void freshProcess() {
        MainActivityTest.freshProcess();
    }

    /** The store stack GameData builds over the "savegame" file; the client is not signed in. */
    @SuppressWarnings("unchecked")
    private SyncedStore<PuzzleProgress> store() {
        i.f.d.y<PuzzleProgress> parser = PuzzleProgress.defaultInstance.o();
        MergingFileStore<PuzzleProgress> file = new MergingFileStore<PuzzleProgress>(context, parser, "savegame", ProgressMerger.INSTANCE);
        GoogleApiClient client = new GoogleApiClient(context, Collections.emptyList(), Collections.emptyList());
        // Both the versioned merger and the store use format version 1.
        return new SyncedStore<PuzzleProgress>(context, client, "savegame", file,
                new VersionedMerger<PuzzleProgress>(1, ProgressMerger.INSTANCE), parser, 1);
    }

    /** Waits for the store's callback, which comes on the main looper. */
    private static final class Result implements BaseStore.Callback<PuzzleProgress> {
        boolean done;
        PuzzleProgress value;

        @Override public void onSuccess(PuzzleProgress progress) {
            value = progress;
            done = true;
        }

        @Override public void onFailure(Exception e) {
            // A failure ends the wait too but leaves value null, so a test reading value sees
            // nothing loaded.
            done = true;
        }

        Result await() throws InterruptedException {
            // Up to 500 rounds of 10 ms, about five seconds, before the assert fails.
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

    /** The GameData of MainActivity as Android starts it, its first load done. */
    private static GameData started() throws Exception {
        return MainActivityTest.loaded(Launch.launch()).adController;
    }

    /** A streak step as PuzzleScreen writes it into the live progress. */
    private static void streak(AdController state, int streak) {
        state.builder.j();
        // Bit 0x20 goes with streak_, as in progress() of ProgressMergeTest.
        state.builder.b_3.bitField |= 0x20;
        state.builder.b_3.streak_ = streak;
    }

    @Test
    public void progressSavedToTheFileReadsBackTheSame() throws Exception {
        GameData game = started();
        AdController state = game.saveStore;
        state.hideAds();
        state.addCredits(4);
        state.lowCache.statsBuilder.setHintsUsed(1);
        state.recordLoad("easy-adventure/3", 75);
        streak(state, 2);
        new ProgressSaver(game).run();
        // Each save tells the backup manager its data changed, once here.
        assertEquals("backup told of the save", 1, shadowOf(game.backupManager).getDataChangedCount());

        AdController loaded = new AdController(context, "aid:test");
        loaded.loadConfig(load().value, ProgressMerger.INSTANCE);
        assertTrue(loaded.areAdsHidden());
        // 14 counts 10 free hints, plus 4 granted and 1 for the first record, minus 1 used.
        assertEquals("10 free hints, 4 granted, 1 for the first record, 1 used", 14, loaded.computeRemaining());
        assertEquals(Integer.valueOf(75), loaded.getLoadCount("easy-adventure/3"));
        assertEquals(2, loaded.builder.b_3.streak_);
        // First use is carried through the file unchanged.
        assertEquals(state.builder.b_3.bestStreak_, loaded.builder.b_3.bestStreak_);
    }

    @Test
    public void aSaveKeepsWhatTheFileAlreadyHolds() throws Exception {
        GameData first = started();
        // A second launch over the same file, holding its own copy of progress.
        GameData second = started();
        first.saveStore.hideAds();
        first.saveStore.recordLoad("daily/1", 90);
        streak(first.saveStore, 1);
        new ProgressSaver(first).run();
        second.saveStore.recordLoad("daily/1", 60);
        // The second copy lacks ad-free and the streak and records 60; the file store merges it
        // with the first save rather than replacing it.
        new ProgressSaver(second).run();

        PuzzleProgress merged = load().value;
        assertTrue("ad-free stays bought", merged.solved_);
        assertEquals(1, merged.streak_);
        // The lower time, 60, is kept for daily/1.
        assertEquals(60, merged.entries_.get(0).count_);
    }

    @Test
    public void anUnreadableSaveFileFallsBackAndTheNextSaveStillSucceeds() throws Exception {
        try (FileOutputStream out = context.openFileOutput("savegame", Context.MODE_PRIVATE)) {
            // Bytes the parser cannot read as progress.
            out.write(new byte[] {10, 50, 1});
        }
        GameData game = started();
        assertFalse(game.saveStore.areAdsHidden());
        // The fallback is default progress: ads shown and only the 10 free hints.
        assertEquals(10, game.saveStore.computeRemaining());

        game.saveStore.recordLoad("quick/1", 30);
        new ProgressSaver(game).run();
        // The save succeeds over the unreadable file and reads back its one record.
        assertEquals(30, load().value.entries_.get(0).count_);
    }
}
