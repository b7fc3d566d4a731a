package app.puzzle;

import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import i.d.a.p.a.k.b;
import i.d.a.p.a.k.g_2;
import i.d.a.p.a.k.o;
import support.Asserts;

public class LevelScreen extends ScreenBase {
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

    public o panel;
    public Runnable onBack;

    public PipeGrid board;
    public Game game2;
    public i.d.a.p.a.j.g_2 activeAnimation = null;

    public LevelScreen(final Game game, final TutorialStep... steps) {
        super(game, game.localizer.popupStyle);
        game2 = game;
        panel = new o();
        panel.G.q = b.O;
        panel.G.d();
        setContent(panel);
        Runnable runnable = this::close;
        // Built back to front, so steps[0] becomes the outermost runnable and runs first, and the
        // last step hands over to close. Steps missing from kindPacks are skipped; if none
        // remain, opening the screen closes it at once.
        for (int i = steps.length - 1; i >= 0; i--)
            if (game.kindPacks.keySet().contains(steps[i]))
                runnable = new TutorialStepRunnable(this, steps, i, game, runnable);
        onBack = runnable;
        l(new BackKeyInputListener(this::close));
    }

    @Override
    public void onClosed() {
        cancelAnimation();
    }

    @Override
    public void onOpened() {
        onBack.run();
    }

    public final void showMessage(int resource) {
        String text = game2.activity.getString(resource);
        g_2.a style = new g_2.a();
        style.a = game2.localizer.font40;
        style.b = WaterFlowApplication.defaultColor;
        g_2 label = new g_2(text, style);
        label.C = true;
        label.d();
        label.Z(1);
        b cell = panel.n0(label);
        cell.o = b.L;
        cell.B.z0();
    }

    public final i.d.a.p.a.a createCheckAction() {
        ResumeTask resume = new ResumeTask(this);
        return Asserts.chain(Asserts.run(resume), createDelay());
    }

    public final i.d.a.p.a.a createDelay() {
        return Asserts.delay(0.5f);
    }

    public final i.d.a.p.a.a createMoveAction(int row, int col, float delta) {
        return createTimedAction(row, col, delta, false);
    }

    /**
     * smallVariant shortens the pause after the tile task from 0.5 s to 0.1 s.
     */
    public final i.d.a.p.a.a createTimedAction(int i, int j, float rotationDelta, boolean smallVariant) {
        TileFadeTask task = new TileFadeTask(this, i, j, rotationDelta);
        return Asserts.chain(Asserts.run(task), Asserts.delay(smallVariant ? 0.1f : 0.5f));
    }

    public void cancelAnimation() {
        i.d.a.p.a.j.g_2 activeAnimation = this.activeAnimation;
        if (activeAnimation != null && activeAnimation != null && e.q(activeAnimation, true))
            activeAnimation.c(null);
        // Cleared even when nothing was cancelled.
        this.activeAnimation = null;
    }
}
