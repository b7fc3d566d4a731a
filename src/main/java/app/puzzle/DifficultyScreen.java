/*
 * Overlay that lists four difficulty buttons. Each button starts a new puzzle screen for its
 * level, and the back key closes the overlay.
 */
package app.puzzle;

import com.zalnonex.waterflow.R;

import app.game.BackKeyInputListener;
import app.game.GameConstants;
import app.game.screens.widgets.ScreenBase;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

public class DifficultyScreen extends ScreenBase {

    public Game game;

    public DifficultyScreen(final Game game) {
        super(game, game.localizer.dialogStyle);
        this.game = game;

        com.badlogic.gdx.scenes.scene2d.ui.Table content = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        Cell style = content.cellDefaults;
        style.align = Cell.centeri;
        style.expandX = Cell.onei;
        style.space(20.0f);
        // The content table is attached before its rows are added. setContent keeps the same
        // reference, so the rows added below show up in the overlay.
        setContent(content);

        int textId = R.string.dif_easy;

        // Each row holds one button, and row() ends that row so the buttons stack vertically with
        // 20 units of spacing.
        Cell cell = content.add(addDifficultyButton(textId, Difficulty.EASY));
        cell.table.row();

        textId = R.string.dif_medium;
        cell = content.add(addDifficultyButton(textId, Difficulty.MEDIUM));
        cell.table.row();

        textId = R.string.dif_hard;
        cell = content.add(addDifficultyButton(textId, Difficulty.HARD));
        cell.table.row();

        textId = R.string.dif_insane;
        cell = content.add(addDifficultyButton(textId, Difficulty.INSANE));
        cell.table.row();

        // Covers the whole game area at origin (0,0) so the backdrop catches taps everywhere.
        setBounds(0, 0,
                game.getWidth(), game.getHeight());

        Runnable dispatcher = new Runnable() {
            @Override
            public void run() {
                DifficultyScreen.this.close();
            }
        };
        int backKey = GameConstants.BACK_KEY;
        // The back key runs the same close() as a backdrop tap, but not through the dismissable
        // check.
        addListener(new BackKeyInputListener(dispatcher));
    }

    /**
     * Makes a large panel button with the given text. The difficulty is fixed in the button's
     * listener at creation.
     */
    public final com.badlogic.gdx.scenes.scene2d.ui.TextButton addDifficultyButton(int textId, final Difficulty difficulty) {
        com.badlogic.gdx.scenes.scene2d.ui.TextButton button = game.createLargePanel(textId);
        button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Every tap builds a new PuzzleScreen from a quick key for this difficulty. No
                // earlier puzzle instance is reused.
                game.switchScreen(new PuzzleScreen(game, game.buildQuickKey(difficulty)));
            }
        });
        return button;
    }
}
