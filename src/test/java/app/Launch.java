package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.puzzle.Game;
import app.puzzle.GameScreen;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run on demand (README "Start"): the host's part only. Robolectric builds the launcher
 * activity the manifest names, with the manifest's application, creates, starts and resumes it,
 * runs the engine's frames on the main looper for a few seconds of game time, and prints the
 * screen the game shows, its visible texts and buttons, and the Android views beside the game view.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void start() throws Exception {
    Activity activity = launch();
    run(3000);
    print(activity);
  }

  /** The manifest's launcher activity, created, started, resumed and shown. */
  public static Activity launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Game time on the main looper in 16 ms frames; the worker threads get real time in between. */
  public static void run(long millis) throws InterruptedException {
    for (long t = 0; t < millis; t += 16) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      Thread.sleep(1);
    }
  }

  public static Game game(Activity activity) {
    return ((GameScreen) ((com.badlogic.gdx.backends.android.AndroidApplication) activity).gameScreen).game;
  }

  public static void print(Activity activity) throws Exception {
    Game game = game(activity);
    StringBuilder out = new StringBuilder("screen:");
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : game.stage.root.children) {
      if (actor.visible) out.append(' ').append(actor.getClass().getSimpleName());
    }
    Field assets = com.badlogic.gdx.assets.AssetManager.class.getDeclaredField("assets");
    assets.setAccessible(true);
    actors(game.stage.root, (Map<?, ?>) assets.get(game.localizer.assets), out);
    out.append("\nAndroid views beside the game view:");
    views(activity.getWindow().getDecorView(), ((com.badlogic.gdx.backends.android.AndroidApplication) activity).contentView.view, "\n  ", out);
    System.out.println(out);
  }

  /** Visible labels as text, buttons in brackets (an image button by its picture). */
  static void actors(com.badlogic.gdx.scenes.scene2d.Actor actor, Map<?, ?> assets, StringBuilder out) {
    if (!actor.visible) return;
    if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton) {
      out.append("\n  [").append(((com.badlogic.gdx.scenes.scene2d.ui.TextButton) actor).label.getText()).append(']');
      return;
    }
    if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button && ((com.badlogic.gdx.scenes.scene2d.ui.Button) actor).style.up instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) {
      Object texture = ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) ((com.badlogic.gdx.scenes.scene2d.ui.Button) actor).style.up).region.texture;
      for (Map.Entry<?, ?> e : assets.entrySet()) {
        if (e.getValue() == texture) out.append("\n  [").append(e.getKey()).append(']');
      }
    } else if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label && ((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).getText().length() > 0) {
      out.append("\n  ").append(((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).getText());
    }
    if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
      for (com.badlogic.gdx.scenes.scene2d.Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).children) actors(child, assets, out);
    }
  }

  static void views(View view, View gameView, String indent, StringBuilder out) {
    out.append(indent).append(view == gameView ? "(game view)" : view.getClass().getName())
        .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
        .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
    if (view instanceof ViewGroup && view != gameView) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        views(((ViewGroup) view).getChildAt(i), gameView, indent + "  ", out);
      }
    }
  }
}
