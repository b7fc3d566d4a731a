/*
 * Exercises SyncedStore against the Games.Snapshots maps. setUp signs in and builds a store whose
 * local side is a MergingFileStore and whose cloud copies go through VersionedMerger with
 * ProgressMerger at version 3. Each test seeds the snapshot maps with cloud bytes, saves through
 * saveAndWait, and then checks what the callback received and what the cloud holds. tearDown
 * clears the sign-in and both maps so tests share nothing.
 */
package app.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gameservices.GameServicesManager;
import app.puzzle.ProgressMergeTest;
import app.puzzle.ProgressMerger;
import app.puzzle.PuzzleProgress;

@RunWith(RobolectricTestRunner.class)
public class CloudSaveTest {
  private final List<PuzzleProgress> results = new ArrayList<>();
  private SyncedStore<PuzzleProgress> store;

  /**
   * Builds a progress holding one record for the level with the given time.
   */
  private static PuzzleProgress progress(String level, int time) {
    PuzzleProgress.Builder builder = PuzzleProgress.newBuilder();
    builder.j();
    builder.b_3.entries_ = i.f.d.m_2.v(builder.b_3.entries_);
    builder.b_3.entries_.add(ProgressMergeTest.record(level, time));
    return builder.h();
  }

  /**
   * Serialises the progress wrapped with a version number, in the byte form stored as a cloud
   * copy.
   */
  private static byte[] cloudCopy(int version, PuzzleProgress progress) {
    return new VersionedData<>(version, progress).toProto().toByteArray();
  }

  /** Signed in, with the save-game store as GameData builds it over the games client. */
  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    GameServicesManager manager = new GameServicesManager(activity, null, Runnable::run);
    GoogleApiClient.signedInAccount = "player-1";
    manager.helper.connect();
    // Idling the main looper lets the connect work posted there run before the store is built over
    // the client.
    shadowOf(Looper.getMainLooper()).idle();
    i.f.d.y<PuzzleProgress> parser = PuzzleProgress.defaultInstance.o();
    // The same version, 3, is passed to VersionedMerger and to the store. A cloud copy tagged
    // higher is left alone, as the second test shows.
    store = new SyncedStore<>(activity, manager.getApiClient(), "savegame",
        new MergingFileStore<>(activity, parser, "savegame", ProgressMerger.INSTANCE),
        new VersionedMerger<>(3, ProgressMerger.INSTANCE), parser, 3);
  }

  @After
  public void tearDown() {
    GoogleApiClient.signedInAccount = null;
    Games.Snapshots.saved.clear();
    Games.Snapshots.conflicting.clear();
  }

  private void saveAndWait(PuzzleProgress progress) throws Exception {
    store.save(progress, new BaseStore.Callback<PuzzleProgress>() {
      @Override
      public void onSuccess(PuzzleProgress saved) {
        results.add(saved);
      }

      @Override
      public void onFailure(Exception e) {
        throw new AssertionError(e);
      }
    });
    // Waiting on an empty task from the store's executor and then idling the main looper lets the
    // save finish and its callback land before results is read.
    store.executor.submit(() -> { }).get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aSaveMeetingANewerCopyFromAnotherDeviceKeepsTheProgressOfAllThree() throws Exception {
    // The cloud holds easy/1 at 50 plus a conflicting copy with daily/7 at 70. The local save has
    // easy/1 at 30.
    Games.Snapshots.saved.put("savegame", cloudCopy(3, progress("easy/1", 50)));
    Games.Snapshots.conflicting.put("savegame", cloudCopy(3, progress("daily/7", 70)));

    saveAndWait(progress("easy/1", 30));

    PuzzleProgress merged = results.get(0);
    assertEquals(2, merged.entries_.size());
    assertEquals("daily/7", merged.entries_.get(0).name_);
    assertEquals("easy/1", merged.entries_.get(1).name_);
    // Merging keeps one record per level. easy/1 from 50 and 30 ends at 30, and daily/7 comes only
    // from the conflict, so there are 2 entries with daily/7 first.
    assertEquals("the better time stays", 30, merged.entries_.get(1).count_);
    assertTrue("the conflict is resolved", Games.Snapshots.conflicting.isEmpty());
    // The cloud bytes parse back to exactly the merged progress the callback received.
    assertArrayEquals(merged.toByteArray(), store.parse(Games.Snapshots.saved.get("savegame")).data.toByteArray());
  }

  @Test
  public void aCloudCopyFromANewerBuildIsNotMergedAndTheLocalSaveStands() throws Exception {
    // Version 4 is above the store's 3, so the cloud copy stays byte for byte and the callback
    // gets only the local entry.
    byte[] newer = cloudCopy(4, progress("daily/7", 70));
    Games.Snapshots.saved.put("savegame", newer);

    saveAndWait(progress("easy/1", 30));

    assertEquals(1, results.get(0).entries_.size());
    assertEquals("easy/1", results.get(0).entries_.get(0).name_);
    assertArrayEquals(newer, Games.Snapshots.saved.get("savegame"));
  }
}
