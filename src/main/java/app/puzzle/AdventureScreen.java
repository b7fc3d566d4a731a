/*
 * Popup that offers the two adventures, easy and hard, as large buttons stacked in a table over
 * the full screen. Pressing a button replaces the stage contents with that difficulty's level map,
 * and the back key closes the popup.
 */
package app.puzzle;

import com.zalnonex.waterflow.R;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

/**
 * Dialog choosing the easy or the hard adventure; each button opens that adventure's map.
 */
public class AdventureScreen extends ScreenBase {

    public AdventureScreen(final Game game) {
        super(game, game.localizer.dialogStyle);

        com.badlogic.gdx.scenes.scene2d.ui.Table content = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        // The defaults are set before either add, so both button cells pick them up: centred,
        // stretched across the row, 20 units apart.
        Cell style = content.cellDefaults;
        style.align = Cell.centeri;
        style.expandX = Cell.onei;
        style.space(20.0f);
        setContent(content);

        // Calling row() after each add puts the second button under the first instead of beside
        // it.
        content.add(addAdventureButton(R.string.dif_easy, Difficulty.EASY)).table.row();
        content.add(addAdventureButton(R.string.dif_hard, Difficulty.HARD)).table.row();

        setBounds(0, 0, game.getWidth(), game.getHeight());
        addListener(new BackKeyInputListener(this::close));
    }

    public final com.badlogic.gdx.scenes.scene2d.ui.TextButton addAdventureButton(int textId, final Difficulty difficulty) {
        // The button is at least 60% of the world width, which is 432 of 720 units.
        com.badlogic.gdx.scenes.scene2d.ui.TextButton button = game.createLargePanel(textId);
        button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // switchScreen clears the whole stage, this popup included, before the map screen
                // goes up.
                game.switchScreen(new LevelScreen2(game, difficulty, null, false));
            }
        });
        return button;
    }
}
