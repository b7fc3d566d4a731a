package app.gamehelper;

/**
 * Posted by onStart when the player has not asked to connect at start: reports "not signed in"
 * without connecting, so the stored choice stands.
 */
public class DelayedStartRunnable implements Runnable {
  public final GameHelper helper;

  public DelayedStartRunnable(GameHelper helper) {
    this.helper = helper;
  }

  @Override
  public void run() {
    helper.notifyListener(false);
  }
}
