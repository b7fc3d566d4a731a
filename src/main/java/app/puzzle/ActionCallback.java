package app.puzzle;

import i.d.a.p.a.b;
import i.d.a.p.a.l.d_2;

/**
 * Cancels the screen's running animation, then runs the callback on every event.
 */
public class ActionCallback extends d_2 {
    public final Runnable callback;
    public final LevelScreen screen;

    public ActionCallback(LevelScreen screen, Runnable callback) {
        this.screen = screen;
        this.callback = callback;
    }

    @Override
    public void b(d_2.a event, b actor) {
        screen.cancelAnimation();
        callback.run();
    }
}
