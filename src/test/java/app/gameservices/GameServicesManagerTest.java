/*
 * Tests GameServicesManager under Robolectric: a logger listener collects analytics events as
 * category/action/label=value strings, and the sign-in listener records which outcome it was told.
 * GoogleApiClient.signedInAccount and the games player stats are static fields the tests set, and
 * tearDown clears them with the logger listeners so one test's setup does not reach the next.
 */
package app.gameservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowActivity;

import app.ads.Logger;
import app.gamehelper.GameHelper;

@RunWith(RobolectricTestRunner.class)
public class GameServicesManagerTest {
  /**
   * Each analytics event as category/action/label=value, for example social/achievments/success=1.
   */
  private final List<String> events = new ArrayList<>();
  private final List<String> heard = new ArrayList<>();
  private Activity activity;
  private GameServicesManager manager;

  @Before
  public void setUp() {
    // Makes sure the Logger instance exists before a listener is added to it.
    Logger.ensureInitialized();
    Logger.instance.listeners.add(new Logger.LogListener() {
      @Override
      public void onMessage(String message) {
      }

      @Override
      public void onEvent(String category, String action, String label, long value) {
        events.add(category + "/" + action + "/" + label + "=" + value);
      }
    });
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Built as GameData builds it: the game's sign-in listener and a runner for the UI thread.
    manager = new GameServicesManager(activity, new GameHelper.GameHelperListener() {
      @Override
      public void a() {
        heard.add("signed in");
      }

      @Override
      public void b() {
        heard.add("not signed in");
      }
    }, Runnable::run);
  }

  @After
  public void tearDown() {
    Logger.instance.listeners.clear();
    GoogleApiClient.signedInAccount = null;
    Games.m.playerStats = new i.f.b.c.g.u.a();
  }

  @Test
  public void playerStartedSignInThatTheServiceLetsThroughShowsAchievementsAndReportsPlayerStats() {
    // Stats seeded before sign-in: a churn probability of 0.25 must be reported as 25, and 12
    // sessions as 12.
    Games.m.playerStats.churnProbability = 0.25f;
    Games.m.playerStats.numberOfSessions = 12;
    // With an account set, the test expects connecting to succeed and the achievements screen to
    // open.
    GoogleApiClient.signedInAccount = "player-1";

    manager.showAchievements();
    // Idles the main looper so queued connect and result callbacks have run before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shown.intent.getAction());
    assertEquals(GameHelper.RC_RESOLVE, shown.requestCode);
    assertTrue(manager.isSignedIn());
    // A successful sign-in must persist connectOnStart as true in the manager's preferences.
    assertTrue(manager.prefs.getBoolean("connectOnStart", false));
    assertTrue(events.contains("social/achievments/success=1"));
    assertEquals(List.of("signed in"), heard);
    // Stats are asked for after connecting; unknown ones (-1) are skipped.
    assertTrue(events.contains("player/stats/churn=25"));
    assertTrue(events.contains("player/stats/sessions=12"));
    assertFalse(events.toString().contains("player/stats/purchases"));
  }

  @Test
  public void signInWithoutAnAccountStartsTheSignInScreenAndShowsNothingYet() {
    // No account is set, so the manager must start the sign-in screen under RC_RESOLVE and stay
    // connecting, with no listener call yet.
    manager.showAchievements();
    shadowOf(Looper.getMainLooper()).idle();

    ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(GameHelper.RC_RESOLVE, shown.requestCode);
    assertTrue(manager.helper.connecting);
    assertFalse(manager.isSignedIn());
    assertTrue(heard.isEmpty());
  }

  @Test
  public void automaticSignInStopsPromptingOnceThePlayerHasCancelledThreeTimes() {
    // Three stored cancellations in the helper's own preferences file; the test expects the
    // automatic connect to show no sign-in screen.
    activity.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit().putInt("KEY_SIGN_IN_CANCELLATIONS", 3).commit();

    // The connect MainActivity.onStart makes when connectOnStart is set.
    manager.helper.connect();
    shadowOf(Looper.getMainLooper()).idle();

    // No activity started, connecting cleared, and the listener told once that no player signed
    // in.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    assertFalse(manager.helper.connecting);
    assertEquals(List.of("not signed in"), heard);
  }
}
