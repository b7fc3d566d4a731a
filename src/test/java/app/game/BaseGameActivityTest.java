/*
 * Tests BaseGameActivity through an empty subclass under Robolectric: the once-only dialog for an
 * outdated build, the update check and its timing rules kept in shared preferences, and the
 * fan-out of lifecycle events to registered clients. setUp resets the static flags of
 * ActivityHelper and UpdateChecker, because they outlive one activity and would carry one test's
 * outcome into the next. Update checks run on TaskRunner's background looper, so a test idles that
 * looper before reading results.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.feedback.FeedbackSetup;
import core.ActivityHelper;
import core.TaskRunner;
import core.UpdateChecker;
import core.UpdateStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseGameActivityTest {

  /** The smallest real subclass, as the game's activity builds on the base. */
  public static class GameActivity extends BaseGameActivity {
  }

  /** Writes down each lifecycle event it hears. */
  static class Recorder implements ActivityHelper.Client {
    /**
     * Kept in call order so a test can compare the whole sequence at once.
     */
    final List<String> events = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      events.add("result");
    }

    @Override
    public void onDestroy() {
      events.add("destroy");
    }

    @Override
    public void onPause() {
      events.add("pause");
    }

    @Override
    public void onResume() {
      events.add("resume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
      events.add("save");
    }

    @Override
    public void onStart() {
      events.add("start");
    }

    @Override
    public void onStop() {
      events.add("stop");
    }
  }

  SharedPreferences preferences;

  @Before
  public void setUp() {
    // As the application does at start.
    FeedbackSetup.init(RuntimeEnvironment.getApplication());
    // outdatedShown is static and outlives each activity; cleared so the once-only dialog can show
    // again in this test.
    ActivityHelper.outdatedShown = false;
    // A check left running or a status from the previous test would change what this one sees.
    UpdateChecker.checking = false;
    UpdateChecker.status = null;
    // Tests write minver, update_minver, lastUpdateCheck and lastFailedCheck here before building
    // the activity.
    preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  void drainUpdateCheck() {
    // Runs the tasks queued on the background looper so a started update check has finished before
    // assertions.
    shadowOf(TaskRunner.background.getLooper()).idle();
  }

  @Test
  public void outdatedBuildShowsItsErrorOnce() {
    // A stored minver of 1000 with a just-now lastUpdateCheck: the test expects the dialog from
    // the stored value alone, with no new check.
    preferences.edit().putString("minver", "1000").putLong("lastUpdateCheck", System.currentTimeMillis()).apply();

    ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class).setup();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    // Pausing and resuming the same activity must not show the dialog again.
    first.pause().resume();
    first.pause().stop().destroy();
    // A second activity in the same process must not show it either, since outdatedShown is
    // static.
    Robolectric.buildActivity(GameActivity.class).setup();

    assertEquals(1, ShadowDialog.getShownDialogs().size());
    assertTrue(ActivityHelper.outdatedShown);
  }

  @Test
  public void currentBuildShowsNoError() {
    // With minver 0 and a just-now check time, the test expects no dialog.
    preferences.edit().putString("minver", "0").putLong("lastUpdateCheck", System.currentTimeMillis()).apply();

    Robolectric.buildActivity(GameActivity.class).setup();

    assertTrue(ShadowDialog.getShownDialogs().isEmpty());
  }

  @Test
  public void updateCheckWithNoAnswerRecordsTheFailure() {
    // A failure over ten minutes ago no longer holds the check back.
    long failed = System.currentTimeMillis() - 11 * 60000L;
    // 11 × 60000 ms = 660000 ms back, so a check runs; with no answer it must move lastFailedCheck
    // forward and leave lastUpdateCheck unset.
    preferences.edit().putLong("lastFailedCheck", failed).apply();

    Robolectric.buildActivity(GameActivity.class).setup();
    drainUpdateCheck();

    assertTrue(preferences.getLong("lastFailedCheck", 0L) > failed);
    assertFalse(preferences.contains("lastUpdateCheck"));
    // A FAILED status with checking cleared shows the check ended rather than staying in progress.
    assertEquals(UpdateStatus.FAILED, UpdateChecker.status);
    assertFalse(UpdateChecker.checking);
  }

  @Test
  public void updateCheckStoresTheMinimumVersionAndTheGateUsesIt() {
    // The test seeds update_minver with 1000 and expects the check to store 1000 as minver and
    // report OUTDATED.
    preferences.edit().putString("update_minver", "1000").apply();

    ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
    drainUpdateCheck();
    assertEquals("1000", preferences.getString("minver", null));
    assertEquals(UpdateStatus.OUTDATED, UpdateChecker.status);
    long checked = preferences.getLong("lastUpdateCheck", 0L);
    // A successful check stamps lastUpdateCheck, kept to compare after the resume.
    assertTrue(checked > 0L);

    // The resume must lead to exactly one dialog and must not start another check.
    controller.pause().resume();
    drainUpdateCheck();

    assertEquals(1, ShadowDialog.getShownDialogs().size());
    // Checked once a day: the second resume asked nothing.
    assertEquals(checked, preferences.getLong("lastUpdateCheck", 0L));
  }

  @Test
  public void noUpdateCheckWithinADayOfASuccess() {
    // 23 × 3600000 ms back is under a day, so no check runs: lastUpdateCheck stays as written, no
    // failure is stored and checking stays false.
    long dayAgo = System.currentTimeMillis() - 23 * 3600000L;
    preferences.edit().putLong("lastUpdateCheck", dayAgo).apply();

    Robolectric.buildActivity(GameActivity.class).setup();
    drainUpdateCheck();

    assertEquals(dayAgo, preferences.getLong("lastUpdateCheck", 0L));
    assertFalse(preferences.contains("lastFailedCheck"));
    assertFalse(UpdateChecker.checking);
  }

  @Test
  public void noUpdateCheckWithinTenMinutesOfAFailure() {
    // 5 × 60000 ms back is inside the hold after a failure, so no check runs and neither key
    // changes.
    long failed = System.currentTimeMillis() - 5 * 60000L;
    preferences.edit().putLong("lastFailedCheck", failed).apply();

    Robolectric.buildActivity(GameActivity.class).setup();
    drainUpdateCheck();

    assertEquals(failed, preferences.getLong("lastFailedCheck", 0L));
    assertFalse(preferences.contains("lastUpdateCheck"));
  }

  @Test
  public void registeredClientsHearEachLifecycleEvent() {
    // A just-now lastUpdateCheck keeps the update check from running, so only lifecycle events are
    // in play.
    preferences.edit().putLong("lastUpdateCheck", System.currentTimeMillis()).apply();
    // Built with create only, so the recorder is added before start and hears every later event.
    ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
    Recorder recorder = new Recorder();
    controller.get().addClient(recorder);

    controller.start().resume();
    // Called directly, since the controller has no step for an activity result.
    controller.get().onActivityResult(1, Activity.RESULT_OK, null);
    controller.pause().saveInstanceState(new Bundle()).stop().destroy();

    // The result sits between resume and pause because that is when it was delivered.
    assertEquals(List.of("start", "resume", "result", "pause", "save", "stop", "destroy"), recorder.events);
  }

  @Test
  public void clientAddedWhileClientsAreToldIsNotLost() {
    // Same just-now timestamp as above, to keep the update check out.
    preferences.edit().putLong("lastUpdateCheck", System.currentTimeMillis()).apply();
    ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
    final GameActivity activity = controller.get();
    final Recorder late = new Recorder();
    // This client adds another client from inside onResume, while clients are being told of
    // resume.
    activity.addClient(new Recorder() {
      @Override
      public void onResume() {
        activity.addClient(late);
      }
    });

    controller.start().resume().pause();

    // The late client missed the resume already under way but must hear the next event, pause.
    assertEquals(List.of("pause"), late.events);
  }

  @Test
  public void clientRemovedHearsNoMoreAndNoneIsAddedAfterDestroy() {
    // Same just-now timestamp, to keep the update check out.
    preferences.edit().putLong("lastUpdateCheck", System.currentTimeMillis()).apply();
    ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
    Recorder recorder = new Recorder();
    controller.get().addClient(recorder);
    // Removed before any event, so it must hear nothing of the destroy that follows.
    controller.get().removeClient(recorder);
    controller.pause().stop().destroy();
    // Added after destroy; the assertion below expects the client list to stay empty.
    controller.get().addClient(recorder);

    assertTrue(recorder.events.isEmpty());
    assertTrue(controller.get().lifecycleHelper.clients.isEmpty());
  }
}
