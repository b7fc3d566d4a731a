/*
 * Change listener that first cancels the level screen's running animation and then runs the
 * wrapped callback, so the callback starts with no repeating animation attached.
 */
package app.puzzle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ActionCallback extends ChangeListener {
    public final Runnable callback;
    public final LevelScreen screen;

    public ActionCallback(LevelScreen screen, Runnable callback) {
        this.screen = screen;
        this.callback = callback;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        screen.cancelAnimation();
        callback.run();
    }
}
