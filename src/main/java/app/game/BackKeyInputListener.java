package app.game;

import i.d.a.p.a.g_2;

/**
 * Listens for back key
 */
public class BackKeyInputListener extends g_2 {

  public final Runnable backAction;

  public BackKeyInputListener(Runnable backAction) {
    super();
    this.backAction = backAction;
  }

  @Override
  public boolean d(i.d.a.p.a.f_2 event, int keycode) {
    // Only codes 4 and 131 run the action and return true. Any other key returns false.
    if (keycode == 4 || keycode == 131) {
      backAction.run();
      event.f = true;
      return true;
    }

    return false;
  }
}
