/*
 * Scene2d listener that runs backAction when keycode 4 or 131 goes down.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listens for back key
 */
public class BackKeyInputListener extends InputListener {

  public final Runnable backAction;

  public BackKeyInputListener(Runnable backAction) {
    super();
    this.backAction = backAction;
  }

  @Override
  public boolean keyDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, int keycode) {
    // Keycode 4 matches GameConstants.BACK_KEY; marking the event handled and returning true
    // consumes it, while any other key returns false and passes on.
    if (keycode == 4 || keycode == 131) {
      backAction.run();
      event.handled = true;
      return true;
    }

    return false;
  }
}
