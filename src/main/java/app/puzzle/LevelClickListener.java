/*
 * Opens a level when a scene2d change event fires. changed reaches the Game through the enclosing
 * map group's screen and switches to a new PuzzleScreen built for the stored level name.
 */
package app.puzzle;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class LevelClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {

    public final LevelScreen2.LevelMapGroup outer;
    public final String levelName;

    public LevelClickListener(LevelScreen2.LevelMapGroup levelMapGroup, String str) {
        super();
        this.outer = levelMapGroup;
        this.levelName = str;
    }

    @Override
    public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, Actor actor) {
        // Each event builds a fresh PuzzleScreen, so repeated clicks never reuse an earlier screen
        // object.
        this.outer.screen.game.switchScreen(new PuzzleScreen(this.outer.screen.game, this.levelName));
    }
}
