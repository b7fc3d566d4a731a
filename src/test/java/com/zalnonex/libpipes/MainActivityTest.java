/*
 * Robolectric tests that drive MainActivity end to end: start-up to the main menu, quick game,
 * rewarded videos from each ad network, interstitials on level change and on exit, the ad-free
 * state and Play Games sign-in. Each test writes its settings into default shared preferences or
 * the WithIds map first, then launches the activity, steps the game with Launch.run and checks
 * preferences, views or started activities. Static state survives between tests in one sandbox, so
 * freshProcess resets it before and after every test, and the other test classes call it too. The
 * tap, button and loaded helpers are public static so other test classes can reuse them.
 */
package com.zalnonex.libpipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zalnonex.waterflow.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import ads.unity.UnityAdsAdapter;
import ads.wrapper.AdProvider;
import ads.wrapper.UiThreadAdProvider;
import app.ads.AdConfigCache;
import app.Launch;
import app.chartboost.ChartboostRewardedAd;
import app.gameservices.GameServicesManager;
import app.interstitial.InterstitialManager;
import app.puzzle.Game;
import app.puzzle.LoadingScreen;
import app.puzzle.MainMenu;
import app.puzzle.ProgressSaver;
import app.puzzle.PuzzleScreen;
import app.state.AdCooldown;
import common.SessionTracker;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** MainActivity with ad network ids in its resources, where onCreate reads them. */
  public static class WithIds extends MainActivity {
    /**
     * Static because Robolectric constructs the activity itself, so a test cannot hand values to
     * the instance; keys are string resource ids. freshProcess clears it, so each test sets only
     * the network ids it wants.
     */
    public static final Map<Integer, String> ids = new HashMap<>();
    Resources resources;

    @Override
    public Resources getResources() {
      // Built once per activity, lazily, from the base resources' assets, metrics and
      // configuration. Only getString(int) is replaced; every other lookup goes to the copied
      // base.
      if (resources == null) {
        Resources base = super.getResources();
        resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
          @Override
          public String getString(int id) {
            // Ids not in the map fall back to the real resource string.
            return ids.containsKey(id) ? ids.get(id) : super.getString(id);
          }
        };
      }
      return resources;
    }
  }

  /**
   * Tests write settings here before launching, so the activity finds them when it starts.
   */
  final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

  /**
   * Runs both before and after each test, so a test neither inherits static state nor leaves it
   * behind for the next class in the sandbox.
   */
  @Before
  @After
  public void setUp() {
    freshProcess();
  }

  /** What a new process starts with; these live in statics across the tests of one sandbox. */
  public static void freshProcess() {
    WithIds.ids.clear();
    InterstitialManager.creators = null;
    InterstitialManager.adEnabled = true;
    InterstitialManager.earliestUse = 0L;
    // Notifying listeners after the reset lets anything that watches the cooldown see it cleared.
    AdCooldown.INSTANCE.suppressUntil = -1L;
    AdCooldown.INSTANCE.notifyListeners();
    // Starting the session now puts every test inside its first 30 seconds; tests that need an
    // interstitial move this back by 31000 ms.
    SessionTracker.sessionStart = System.currentTimeMillis();
    // No account signed in unless a test sets one.
    GoogleApiClient.signedInAccount = null;
    AdConfigCache.INSTANCE.providers.clear();
  }

  /** The activity started, its game on the main menu and the saved game loaded. */
  public static MainActivity loaded(Activity activity) throws InterruptedException {
    MainActivity main = (MainActivity) activity;
    // Up to 300 steps of Launch.run(16), stopping once saveStore.builder is set, which marks the
    // saved game as loaded; after 300 steps it gives up silently, and the final run(200) happens
    // either way.
    for (int i = 0; i < 300 && main.adController.saveStore.builder == null; i++) Launch.run(16);
    Launch.run(200);
    return main;
  }

  /** A finger down and up on the middle of the actor, through the game view. */
  public static void tap(Activity activity, com.badlogic.gdx.scenes.scene2d.Actor actor) throws InterruptedException {
    // Starts at the actor's centre in its own coordinates and adds each ancestor's offset to reach
    // stage coordinates: a 100x40 actor at (10, 20) inside a group at (300, 500) gives (60 + 300,
    // 40 + 500) = (360, 540).
    float x = actor.width / 2, y = actor.height / 2;
    for (com.badlogic.gdx.scenes.scene2d.Actor a = actor; a != null; a = a.parent) {
      x += a.x;
      y += a.y;
    }
    Game game = Launch.game(activity);
    View view = ((MainActivity) activity).contentView.view;
    // Scales stage units to view pixels and flips y, since the stage's y grows upward and the
    // view's downward: with a 720x1280 game in a 360x640 view, (360, 540) becomes x = 180, y =
    // (1280 - 540) * 640 / 1280 = 370.
    x = x * view.getWidth() / game.getWidth();
    y = (game.getHeight() - y) * view.getHeight() / game.getHeight();
    long now = SystemClock.uptimeMillis();
    // Down and up at the same point 50 ms apart, so the game sees a tap rather than a drag.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Launch.run(1000);
  }

  /** The visible text button with the given text under the actor, or null. */
  public static com.badlogic.gdx.scenes.scene2d.Actor button(com.badlogic.gdx.scenes.scene2d.Actor actor, String text) {
    // A hidden actor hides its whole subtree; the search is depth-first in child order and returns
    // the first match.
    if (!actor.visible) return null;
    if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton && text.contentEquals(((com.badlogic.gdx.scenes.scene2d.ui.TextButton) actor).label.getText())) return actor;
    if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
      for (com.badlogic.gdx.scenes.scene2d.Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).children) {
        com.badlogic.gdx.scenes.scene2d.Actor found = button(child, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void startReachesTheMainMenuAndQuickGameOpensAPuzzle() throws Exception {
    Activity activity = Launch.launch();
    Launch.run(2000);
    Game game = Launch.game(activity);
    // The main menu is expected as the root's first child once start-up has run.
    MainMenu menu = (MainMenu) game.stage.root.children.get(0);

    tap(activity, menu.quickGameButton);
    // The difficulty choice appears after the quick-game tap; the Easy button is found by its
    // localized label.
    tap(activity, button(game.stage.root, activity.getString(R.string.dif_easy)));

    assertTrue(game.stage.root.children.get(0) instanceof PuzzleScreen);
  }

  /** Hints a watched video adds, with only the given network's id set. */
  int hintsFromAVideo(int idRes, Class<?> provider) throws Exception {
    // Set before the activity is built, because onCreate reads the ids.
    WithIds.ids.put(idRes, "test-id");
    MainActivity activity = loaded(Robolectric.buildActivity(WithIds.class).setup().get());
    AdProvider rewarded = activity.mediationManager.adProvider;
    assertEquals(provider, rewarded.getClass());
    // The count is taken after loading and before the show, so the difference holds only what the
    // video added.
    int before = activity.adController.saveStore.computeRemaining();
    assertTrue(rewarded.isReady(activity));
    rewarded.show(activity);
    Launch.run(100);
    return activity.adController.saveStore.computeRemaining() - before;
  }

  @Test
  public void aRewardedVideoFromEachNetworkAddsTheConfiguredHints() throws Exception {
    // Hints per video come from a string setting; each call below sets one network's id alone, and
    // the map is cleared between calls so the next activity picks only that network's provider.
    prefs.edit().putString("rewarded_video_hints", "3").putString("chartboost_ads", "1").commit();
    assertEquals(3, hintsFromAVideo(R.string.chartboost_app_id, ChartboostRewardedAd.class));
    WithIds.ids.clear();
    assertEquals(3, hintsFromAVideo(R.string.unity_id, UnityAdsAdapter.class));
    WithIds.ids.clear();
    assertEquals(3, hintsFromAVideo(R.string.admob_rewarded_ad_id, UiThreadAdProvider.class));
  }

  @Test
  public void aBadRewardedVideoHintsSettingAddsNone() throws Exception {
    // A non-numeric setting adds nothing rather than failing the reward.
    prefs.edit().putString("rewarded_video_hints", "three").commit();
    assertEquals(0, hintsFromAVideo(R.string.admob_rewarded_ad_id, UiThreadAdProvider.class));
  }

  long lastInterstitial() {
    // 0 means no interstitial has been recorded; tests read a change here as an interstitial
    // having been shown.
    return prefs.getLong("last_interstitial", 0L);
  }

  /** The game's way to the next level: the loading screen, then the level and its ad point. */
  static void changeLevel(Game game) throws InterruptedException {
    // A loading screen for the easy quick level, as the game adds when moving on; the 2000 run
    // lets it reach the level.
    game.stage.root.addActor(new LoadingScreen(game, "quick/EASY"));
    Launch.run(2000);
  }

  @Test
  public void anInterstitialShowsOnLevelChangeOnlyAfterItsCoolDown() throws Exception {
    prefs.edit().putString("interstitial_in_app", "admob/unit").commit();
    MainActivity activity = loaded(Launch.launch());
    Game game = Launch.game(activity);

    changeLevel(game);
    assertEquals("not in the first 30 s of a new player's session", 0L, lastInterstitial());

    // Moving the session start 31 s back takes it past its first 30 s, so the next level change
    // may show an interstitial.
    SessionTracker.sessionStart -= 31000L;
    changeLevel(game);
    long shown = lastInterstitial();
    assertTrue(shown > 0L);

    // Right after one was shown, so the cooldown keeps the stored time unchanged.
    changeLevel(game);
    assertEquals("5 minutes between interstitials on the first day", shown, lastInterstitial());
  }

  @Test
  public void backOnTheMainMenuShowsTheExitAdThenFinishes() throws Exception {
    prefs.edit().putString("interstitial_exit", "admob/exit").commit();
    MainActivity activity = loaded(Launch.launch());
    SessionTracker.sessionStart -= 31000L;

    // A full back press, down then up.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    Launch.run(500);

    assertTrue(lastInterstitial() > 0L);
    assertTrue(activity.isFinishing());
  }

  @Test
  @Config(qualifiers = "land")
  public void anAdFreePlayerGetsNoAdRowAndNoInterstitial() throws Exception {
    prefs.edit().putString("interstitial_in_app", "admob/unit").commit();
    MainActivity activity = loaded(Launch.launch());
    // In landscape the ad row starts visible for a player with ads.
    assertEquals(View.VISIBLE, activity.hiddenView.getVisibility());

    activity.adController.saveStore.hideAds();
    // Saving the progress persists the ad-free state, so the relaunch below starts without ads.
    new ProgressSaver(activity.adController).run();
    Launch.run(500);
    assertEquals(View.GONE, activity.hiddenView.getVisibility());

    activity = loaded(Launch.launch());
    SessionTracker.sessionStart -= 31000L;
    assertEquals(View.GONE, activity.hiddenView.getVisibility());
    // The ad-free start leaves primaryListener unset, and the later level change records no
    // interstitial.
    assertNull(activity.primaryListener);
    changeLevel(Launch.game(activity));
    assertEquals(0L, lastInterstitial());
  }

  /** Answers the sign-in screen the activity started, as that screen's activity result. */
  static void answerSignIn(MainActivity activity, int result) throws InterruptedException {
    // The next activity started for a result must be the sign-in screen; its own intent is handed
    // back with the given result code, as that screen would.
    ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(ConnectionResult.ACTION_SIGN_IN, screen.intent.getAction());
    shadowOf(activity).receiveResult(screen.intent, result, null);
    Launch.run(100);
  }

  @Test
  public void aCancelledSignInCountsACancellationAndTheRetryDialogsCancelStopsSignInAtTheNextStart() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Signed in on an earlier run, so the start signs in again and offers the sign-in screen.
    app.getSharedPreferences("social", 0).edit().putBoolean("connectOnStart", true).commit();
    MainActivity activity = loaded(Launch.launch());
    answerSignIn(activity, Activity.RESULT_CANCELED);
    // One cancelled sign-in makes the count in the helper's preferences 1.
    assertEquals(1, app.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).getInt("KEY_SIGN_IN_CANCELLATIONS", 0));

    // Asking for achievements while signed out starts sign-in again; a second cancel brings the
    // retry dialog, whose negative button is pressed.
    Launch.game(activity).services.playGames.showAchievements();
    Launch.run(100);
    answerSignIn(activity, Activity.RESULT_CANCELED);
    AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.retry_login_message), shadowOf(retry).getMessage());
    retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Launch.run(100);

    activity = loaded(Launch.launch());
    // On the third start no sign-in screen is started and the helper is not connecting, so the
    // retry dialog's cancel turned off sign-in at start.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    assertFalse(activity.adController.client.helper.connecting);
  }

  @Test
  public void signingOutInTheAchievementsScreenEndsTheSignInAndOffersItAgain() throws Exception {
    // The test's GoogleApiClient reads the signed-in account from this static.
    GoogleApiClient.signedInAccount = "player-1";
    MainActivity activity = loaded(Launch.launch());
    GameServicesManager services = Launch.game(activity).services.playGames;
    services.showAchievements();
    Launch.run(100);
    ShadowActivity.IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();

    // Cleared before the result arrives, so the sign-out is seen when the activity handles it.
    GoogleApiClient.signedInAccount = null;
    // 10001: the screen's result after the player signed out there.
    shadowOf(activity).receiveResult(achievements.intent, 10001, null);
    Launch.run(100);
    assertFalse(services.isSignedIn());

    // Set before the OK result, so the renewed sign-in finds an account.
    GoogleApiClient.signedInAccount = "player-2";
    answerSignIn(activity, Activity.RESULT_OK);
    assertTrue(services.isSignedIn());
  }
}
