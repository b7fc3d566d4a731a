package com.zalnonex.libpipes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalnonex.waterflow.R;

import app.Launch;
import app.puzzle.Game;
import app.puzzle.MainMenu;
import app.puzzle.PuzzleScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** A finger down and up on the middle of the actor, through the game view. */
  static void tap(Activity activity, i.d.a.p.a.b actor) throws InterruptedException {
    float x = actor.k / 2, y = actor.l_3 / 2;
    for (i.d.a.p.a.b a = actor; a != null; a = a.b_3) {
      x += a.i_3;
      y += a.j_3;
    }
    Game game = Launch.game(activity);
    View view = ((MainActivity) activity).contentView.view;
    x = x * view.getWidth() / game.getWidth();
    y = (game.getHeight() - y) * view.getHeight() / game.getHeight();
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Launch.run(1000);
  }

  /** The visible text button with the given text under the actor, or null. */
  static i.d.a.p.a.b button(i.d.a.p.a.b actor, String text) {
    if (!actor.g) return null;
    if (actor instanceof i.d.a.p.a.k.p && text.contentEquals(((i.d.a.p.a.k.p) actor).v0.getText())) return actor;
    if (actor instanceof i.d.a.p.a.e_2) {
      for (i.d.a.p.a.b child : ((i.d.a.p.a.e_2) actor).s) {
        i.d.a.p.a.b found = button(child, text);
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
    MainMenu menu = (MainMenu) game.stage.d.s.get(0);

    tap(activity, menu.quickGameButton);
    tap(activity, button(game.stage.d, activity.getString(R.string.dif_easy)));

    assertTrue(game.stage.d.s.get(0) instanceof PuzzleScreen);
  }
}
