/*
 * Drives the launched game through its screens under Robolectric: each test starts the activity,
 * finds visible actors in the stage tree, taps them and checks the game state that follows. The
 * helpers share the activity and game fields, so start must run before any of them. quickGame,
 * picture and back wrap the common navigation steps, and flowing reads a grid's solved state from
 * its end points. setUp resets process state and the static catalogue and setupCode of i.a.a.a.c,
 * so no test sees values another test left behind.
 */
package app.puzzle;

import static com.zalnonex.libpipes.MainActivityTest.button;
import static com.zalnonex.libpipes.MainActivityTest.loaded;
import static com.zalnonex.libpipes.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.libpipes.MainActivityTest;
import com.zalnonex.waterflow.R;

import app.Launch;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  MainActivity activity;
  Game game;

  /**
   * Annotated as both Before and After, so the reset also runs once a test ends and the next test
   * class starts clean.
   */
  @Before
  @After
  public void setUp() {
    MainActivityTest.freshProcess();
    i.a.a.a.c.catalogue.clear();
    i.a.a.a.c.setupCode = 0;
  }

  /**
   * Launches a new activity and takes its game. Calling it again mid-test, as
   * settingsSurviveARestart does, relaunches the activity, so only what was saved survives.
   */
  void start() throws Exception {
    activity = loaded(Launch.launch());
    game = Launch.game(activity);
  }

  <T> T shown(Class<T> type) {
    for (T actor : GameTest.find(game.stage.root, type, new ArrayList<>())) {
      if (((com.badlogic.gdx.scenes.scene2d.Actor) actor).visible) return actor;
    }
    throw new AssertionError("no " + type.getSimpleName() + " shown");
  }

  /** The main menu's picture button showing the asset. */
  com.badlogic.gdx.scenes.scene2d.Actor picture(String asset) {
    // Matches by identity: the asset manager's loaded Texture is compared with == against each
    // button's up-drawable region. A button whose up drawable isn't a TextureRegionDrawable never
    // matches.
    Object texture = game.localizer.assets.get(asset, com.badlogic.gdx.graphics.Texture.class);
    for (com.badlogic.gdx.scenes.scene2d.ui.Button b : GameTest.find(game.stage.root, com.badlogic.gdx.scenes.scene2d.ui.Button.class, new ArrayList<>())) {
      if (b.style.up instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable && ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) b.style.up).region.texture == texture) return b;
    }
    throw new AssertionError(asset);
  }

  /**
   * Opens a quick game on easy from the main menu. It fails if the menu or the puzzle screen isn't
   * shown.
   */
  PuzzleScreen quickGame() throws Exception {
    tap(activity, shown(MainMenu.class).quickGameButton);
    tap(activity, button(game.stage.root, activity.getString(R.string.dif_easy)));
    return shown(PuzzleScreen.class);
  }

  /**
   * Sends a full back press, key down then key up, then calls Launch.run(1000) so the game can act
   * on it before the caller checks anything.
   */
  void back() throws Exception {
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    Launch.run(1000);
  }

  /**
   * True only when every end point's tile reports uniform flow. A grid with no end points counts
   * as flowing.
   */
  static boolean flowing(PipeGrid grid) {
    for (Pair<Tile, com.badlogic.gdx.graphics.Color> end : grid.endPoints) {
      if (!end.first.isUniformFlow()) return false;
    }
    return true;
  }

  @Test
  public void aDailySolveExtendsTheStreak() throws Exception {
    start();
    // Days since the epoch, from local time in milliseconds at 86400000 per day. Recording a load
    // under yesterday's daily key makes the streak read 1 before today's puzzle is solved.
    int today = (int) (game.currentLocalTime() / 86400000);
    game.gameData.saveStore.recordLoad("daily-puzzle/" + (today - 1), 60);
    Thread.sleep(1000); // the streak panel refreshes once a second
    tap(activity, shown(MainMenu.class).dailyPuzzleButton);
    StreakScreen streak = shown(StreakScreen.class);
    assertEquals("1", streak.streakLabel.getText().toString());
    tap(activity, streak.solveButton);
    PuzzleScreen screen = shown(PuzzleScreen.class);
    assertEquals(game.buildDailyKey(), screen.grid.levelData.label_);
    // Setting every tile to the stored network rotations and then propagating flow solves the
    // daily puzzle without any taps.
    screen.grid.setRotations(screen.grid.levelData.networks_);
    screen.grid.propagateFlow();
    Launch.run(1000);
    tap(activity, button(game.stage.root, activity.getString(R.string.back)));
    tap(activity, shown(MainMenu.class).dailyPuzzleButton);
    streak = shown(StreakScreen.class);
    // Solving today on top of yesterday's entry raises the streak from 1 to 2, and the solve
    // button then offers to solve again.
    assertEquals("2", streak.streakLabel.getText().toString());
    assertEquals(activity.getString(R.string.solve_again), streak.solveButton.label.getText().toString());
    assertTrue("the countdown to local midnight shows once solved", streak.countdownLabel.visible);
  }

  @Test
  public void aHintSolvesOnePathAndLowersTheBalanceAndWithNoneTheStoreOpens() throws Exception {
    start();
    PuzzleScreen screen = quickGame();
    AdController store = game.gameData.saveStore;
    int hints = store.computeRemaining();
    // The first hint tap only opens the hint tutorial. Dismissing it costs nothing, so the balance
    // stays the same.
    tap(activity, screen.toolbar.hintButton);
    LevelScreen tutorial = shown(LevelScreen.class);
    tap(activity, button(tutorial, activity.getString(R.string.ok)));
    assertFalse(tutorial.visible);
    assertEquals(hints, store.computeRemaining());

    tap(activity, screen.toolbar.hintButton);
    assertEquals(hints - 1, store.computeRemaining());
    assertFalse(screen.grid.connectedTiles.isEmpty());
    // Each connected tile is locked. Its rotation lies within 0.01 degrees of the networks_ value
    // for its row and column times 90, so the hint solved the path.
    for (Tile tile : screen.grid.connectedTiles) {
      assertFalse(tile.rotatable);
      assertEquals(0, Tile.angleDelta(tile.rotation, screen.grid.levelData.networks_.get(tile.gridY).b(tile.gridX) * 90), 0.01);
    }

    // Under the store's monitor, adds the remaining count to the hints used, so the next tap finds
    // no balance and the store screen opens instead of a hint being spent.
    synchronized (store) {
      store.lowCache.statsBuilder.setHintsUsed(store.lowCache.stats.getUsed() + store.computeRemaining());
    }
    tap(activity, screen.toolbar.hintButton);
    assertTrue(shown(StoreScreen.class).opened);
  }

  @Test
  public void settingsSurviveARestart() throws Exception {
    start();
    tap(activity, quickGame().settingsButton);
    tap(activity, shown(SettingsScreen.class).soundToggle);
    assertFalse(game.soundEnabled);

    // After the relaunch, sound is still off, animations are still on, and the settings toggle
    // reached through the corner button reflects the saved state.
    start();
    assertFalse(game.soundEnabled);
    assertTrue(game.animationsEnabled);
    tap(activity, quickGame().cornerButton);
    assertFalse(shown(SettingsScreen.class).soundToggle.isChecked);
  }

  @Test
  public void eachTutorialStepRunsToItsEnd() throws Exception {
    start();
    tap(activity, picture("tutorial.png"));
    LevelScreen tutorial = shown(LevelScreen.class);
    for (LevelScreen.TutorialStep step : LevelScreen.TutorialStep.values()) {
      // The HINT step has no board to solve, so it is only dismissed.
      if (step != LevelScreen.TutorialStep.HINT) {
        // A step that opens on a demo animation is already flowing, so a solve counts only after
        // at least one frame without flow has been seen. A step without an animation counts as
        // unsolved from the start. Up to 400 runs of 16 are tried.
        boolean demo = tutorial.activeAnimation != null, unsolved = !demo, solved = false;
        for (int frame = 0; frame < 400 && !solved; frame++) {
          boolean now = flowing(tutorial.board);
          unsolved |= !now;
          solved = unsolved && now;
          Launch.run(16);
        }
        assertTrue(step + " never flows", solved);
      }
      tap(activity, button(tutorial, activity.getString(R.string.ok)));
    }
    assertFalse(tutorial.opened);
  }

  @Test
  public void pauseStopsTheTimerTheHintBubbleShowsFrom45To65sOnceAndQuitGoesToTheMenu() throws Exception {
    start();
    PuzzleScreen screen = quickGame();
    // Starting the timer at 44.5 s lets the following run carry it past the 45 s at which the
    // bubble appears.
    game.tweenState.elapsed = 44.5f;
    Launch.run(1000);
    assertTrue(screen.hintGroup.visible);
    // The saved counter reads 1 after the first window, and still 1 after the second, so the
    // bubble is counted once.
    assertEquals(1, game.gameData.saveStore.builder.b_3.streak_);

    back();
    // While the game is paused, elapsed time must not move across a further run of 1000.
    float paused = game.tweenState.elapsed;
    Launch.run(1000);
    assertEquals(paused, game.tweenState.elapsed, 0);
    tap(activity, button(game.stage.root, activity.getString(R.string.continue_game)));
    // Jumping to 64.5 s and running once more crosses 65 s, where the bubble hides again.
    game.tweenState.elapsed = 64.5f;
    Launch.run(1000);
    assertFalse(screen.hintGroup.visible);
    assertEquals(1, game.gameData.saveStore.builder.b_3.streak_);

    back();
    tap(activity, button(game.stage.root, activity.getString(R.string.quit_game)));
    shown(MainMenu.class);
    start();
    assertEquals("the count is saved", 1, game.gameData.saveStore.builder.b_3.streak_);
  }

  @Test
  public void theStoreListsTheProductsBillingReportsAndACardTappedWithoutBillingShowsTheError() throws Exception {
    // Fills the static catalogue before the activity exists: one inapp entry per product id, each
    // priced US$0.99, so the store has a card for each.
    for (String sku : StoreBilling.productIds) {
      i.a.a.a.c.catalogue.add(new com.android.billingclient.api.SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"US$0.99\",\"title\":\"" + sku + " (Game)\"}"));
    }
    // A rewarded ad unit id is set so the store places its video card ahead of the product cards,
    // making 1 + products children.
    MainActivityTest.WithIds.ids.put(R.string.admob_rewarded_ad_id, "test-id");
    activity = loaded(Robolectric.buildActivity(MainActivityTest.WithIds.class).setup().get());
    game = Launch.game(activity);
    tap(activity, picture("shop.png"));
    StoreScreen store = shown(StoreScreen.class);
    assertEquals("a video card and one card per product", 1 + StoreBilling.productIds.size(), store.rootView.children.size);
    // The first product card shows "US$ 0.99", with a space, rather than the raw "US$0.99" from
    // the details.
    assertEquals("US$ 0.99", ((com.badlogic.gdx.scenes.scene2d.ui.Label) GameTest.find(store.rootView.children.get(1), com.badlogic.gdx.scenes.scene2d.ui.Label.class, new ArrayList<>()).get(0)).getText().toString());

    // Tapping the video card closes the store. Reopening it leaves only the product cards while
    // the video is cooling down.
    tap(activity, store.rootView.children.get(0));
    assertFalse(store.opened);
    tap(activity, picture("shop.png"));
    assertEquals("no video during its cool-down", StoreBilling.productIds.size(), store.rootView.children.size);

    // With setupCode at 3 and the client's field a at 0, the next card tap fails: a toast shows
    // the store error and the first card's label turns to the not-available text.
    i.a.a.a.c.setupCode = 3;
    ((i.a.a.a.c) activity.billingManager.billingClient).a = 0;
    tap(activity, store.rootView.children.get(0));
    assertEquals(activity.getString(R.string.billing_error_store), ShadowToast.getTextOfLatestToast());
    assertEquals(activity.getString(R.string.billing_store_not_available), ((com.badlogic.gdx.scenes.scene2d.ui.Label) store.rootView.children.get(0)).getText().toString());
  }
}
