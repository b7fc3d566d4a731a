/*
 * Builds a pause overlay with a continue button that closes it and a quit button that logs the
 * quit and leaves the level. Quick and daily levels go back to the main menu. Other levels open a
 * LevelScreen2 built from the difficulty and number parsed from the id. The back key closes the
 * overlay like continue, and the screen spans the full game width and height.
 */
package app.puzzle;

import app.ads.Logger;
import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import com.zalnonex.waterflow.R;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class PauseScreen extends ScreenBase {

    public PauseScreen(Game game, final String levelId, final String userId) {
        super(game, game.localizer.panelStyle);
        com.badlogic.gdx.scenes.scene2d.ui.Table layout = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        // Settings on cellDefaults apply to each button cell added below, with 20 units of spacing
        // between them.
        Cell style = layout.cellDefaults;
        style.align = Cell.centeri;
        style.expandX = Cell.onei;
        style.space(20);
        setContent(layout);

        com.badlogic.gdx.scenes.scene2d.Actor continue_button =
                game.createLargePanel(R.string.continue_game);
        continue_button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                PauseScreen.this.close();
            }
        });
        layout.add(continue_button).table.row();

        com.badlogic.gdx.scenes.scene2d.Actor quit_button = game.localizer.createButton(game.activity.getString(R.string.quit_game), game.localizer.getButtonStyle());
        quit_button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // The elapsed time from tweenState is cast to a whole number for the log event.
                Logger.logEvent(userId, "quit", levelId, (long) game.tweenState.elapsed);

                if (levelId.startsWith("quick/") || game.isDailyPuzzle(levelId)) {
                    game.switchScreen(new MainMenu(game));
                } else {
                    game.switchScreen(new LevelScreen2(game, game.parseDifficulty(levelId), game.parseLevelNumber(levelId), false));
                }

                game.scheduleDelayed(0);
            }
        });

        layout.add(quit_button).table.row();

        // The back key runs the same close as the continue button.
        Runnable escape_action = this::close;
        addListener(
                new BackKeyInputListener(
                        escape_action));

        setBounds(0, 0, game.getWidth(), game.getHeight());
    }
}
