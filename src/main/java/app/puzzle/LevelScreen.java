/*
 * Tutorial popup that runs a chain of tutorial steps, built from the requested steps, when it
 * opens, and closes once the chain ends. The back key closes it directly, and closing cancels any
 * repeating animation that a step left running. Helper methods build action chains that pair a
 * task with a delay, and showMessage adds text rows to the central panel.
 */
package app.puzzle;

import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import support.Asserts;

public class LevelScreen extends ScreenBase {
    /**
     * Only the steps that have an entry in game.kindPacks take part in the chain.
     */
    public enum TutorialStep {
        TAP,
        SWIPE,
        TWO_CORNERS,
        T_SECTION,
        BRIDGE,
        ROTATE_ENDS,
        MIXING1,
        MIXING2,
        UNUSED,
        HINT
    }

    public Table panel;
    public Runnable onBack;

    public PipeGrid board;
    public Game game2;
    /**
     * The one repeating action that cancelAnimation removes; null when none is running.
     */
    public com.badlogic.gdx.scenes.scene2d.actions.RepeatAction activeAnimation = null;

    public LevelScreen(final Game game, final TutorialStep... steps) {
        super(game, game.localizer.popupStyle);
        game2 = game;
        panel = new Table();
        panel.cellDefaults.align = Cell.centeri;
        panel.cellDefaults.fill();
        setContent(panel);
        Runnable runnable = this::close;
        // Built back to front, so steps[0] becomes the outermost runnable and runs first, and the
        // last step hands over to close. Steps missing from kindPacks are skipped; if none
        // remain, opening the screen closes it at once.
        for (int i = steps.length - 1; i >= 0; i--)
            if (game.kindPacks.keySet().contains(steps[i]))
                runnable = new TutorialStepRunnable(this, steps, i, game, runnable);
        // Despite its name, onBack holds the step chain and runs from onOpened; the back key calls
        // close directly.
        onBack = runnable;
        addListener(new BackKeyInputListener(this::close));
    }

    @Override
    public void onClosed() {
        cancelAnimation();
    }

    @Override
    public void onOpened() {
        onBack.run();
    }

    /**
     * Appends the string resource as a wrapped, centred row that fills the panel's width.
     */
    public final void showMessage(int resource) {
        String text = game2.activity.getString(resource);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = game2.localizer.font40;
        style.fontColor = WaterFlowApplication.defaultColor;
        Label label = new Label(text, style);
        label.wrap = true;
        label.invalidateHierarchy();
        label.setAlignment(1);
        Cell cell = panel.add(label);
        cell.fillX = Cell.onef;
        cell.table.row();
    }

    public final com.badlogic.gdx.scenes.scene2d.Action createCheckAction() {
        // Runs a ResumeTask, then waits the standard 0.5s.
        ResumeTask resume = new ResumeTask(this);
        return Asserts.chain(Asserts.run(resume), createDelay());
    }

    public final com.badlogic.gdx.scenes.scene2d.Action createDelay() {
        return Asserts.delay(0.5f);
    }

    public final com.badlogic.gdx.scenes.scene2d.Action createMoveAction(int row, int col, float delta) {
        return createTimedAction(row, col, delta, false);
    }

    /**
     * Runs a TileFadeTask for tile (i, j), then waits 0.1s for the small variant or 0.5 s
     * otherwise.
     */
    public final com.badlogic.gdx.scenes.scene2d.Action createTimedAction(int i, int j, float rotationDelta, boolean smallVariant) {
        TileFadeTask task = new TileFadeTask(this, i, j, rotationDelta);
        return Asserts.chain(Asserts.run(task), Asserts.delay(smallVariant ? 0.1f : 0.5f));
    }

    public void cancelAnimation() {
        // The action is detached from this actor only if it is still in its action list, matched
        // by identity. The field is cleared in every case.
        com.badlogic.gdx.scenes.scene2d.actions.RepeatAction activeAnimation = this.activeAnimation;
        if (activeAnimation != null && activeAnimation != null && actions.removeValue(activeAnimation, true))
            activeAnimation.setActor(null);
        this.activeAnimation = null;
    }
}
