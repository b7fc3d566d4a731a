package app.puzzle;

import android.app.Activity;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.BackKeyInputListener;
import soltatia.share.ClearingRenderer;
import soltatia.share.ScreenshotTask;
import soltatia.share.ShareRequest;
import i.d.a.p.a.k.b;
import i.d.a.p.a.k.g_2;
import i.d.a.p.a.k.o;
import i.d.a.p.a.l.d_2;
import i.d.a.p.a.l.l_2;
import support.Asserts;

public class LevelCompleteScreen extends o {
    public Game game;

    public LevelCompleteScreen(Game game, AdConfig level) {
        this.game = game;
        A0(new l_2(game.localizer.createRegion(WaterFlowApplication.backgroundColor)));
        G.s = G.r = b.N;
        g_2.a labelStyle = new g_2.a();
        labelStyle.a = game.localizer.font60;
        g_2 title = new g_2(game.getText(R.string.congratulations), labelStyle);
        this.n0(title).B.z0();
        // Truncated to whole seconds. For example, 125 is shown as 2:05.
        int finishTime = (int) game.tweenState.elapsed;
        labelStyle = new g_2.a();
        labelStyle.a = game.localizer.font40;
        String finishText = game.activity.getString(R.string.finished, game.getLevelTitle(level.label_), String.format("%d:%02d", finishTime / 60, finishTime % 60));
        g_2 label = new g_2(finishText, labelStyle);
        label.C = true;
        label.d();
        label.Z(1);
        b labelCell = this.n0(label);
        labelCell.o = b.L;
        labelCell.h(50);
        labelCell.B.z0();
        o buttons = new o();
        n0(buttons).B.z0();
        i.d.a.p.a.b nextButton = game.createSmallPanel(game.isDailyPuzzle(level.label_) ? R.string.back : R.string.next_level);
        nextButton.l(new d_2() {
            @Override
            public void b(d_2.a event, i.d.a.p.a.b actor) {
                // Quick levels load the next level in place on the root group instead of switching
                // screens.
                if (level.label_.startsWith("quick/")) {
                    LevelCompleteScreen.this.A0(null);
                    LevelCompleteScreen.this.a0();
                    game.stage.d.W(new LoadingScreen(game, level.label_));
                } else if (game.isDailyPuzzle(level.label_)) {
                    game.switchScreen(new MainMenu(game));
                    // Returning from a daily puzzle resets the timestamp to 0.
                    game.setTimestamp(0L);
                } else
                    game.switchScreen(new LevelScreen2(game, game.parseDifficulty(level.label_), game.parseLevelNumber(level.label_), true));
            }
        });
        buttons.n0(nextButton).h(20);
        i.d.a.p.a.b share = game.localizer.createImageButton("share.png");
        share.l(new d_2() {
            @Override
            public void b(d_2.a event, i.d.a.p.a.b actor) {
                final Activity activity = game.activity;
                final String url = game.getText(R.string.share_url);
                String message = game.getText(R.string.share_text) + " " + url;
                ShareRequest request = new ShareRequest(game.getText(R.string.authority), url, true);
                final i.d.a.p.a.e_2 rootGroup = game.stage.d;
                // Captures the root group, so anything visible at that moment ends up in the
                // screenshot.
                Runnable taskA = new ScreenshotTask(request, activity, rootGroup, game.stage, i.d.a.l.a.i_3, game.getText(R.string.app_name), message, game.getText(R.string.share_dialog_title));
                i.d.a.p.a.b clearTask = new ClearingRenderer(request);
                i.d.a.p.a.j.b firstDelay = Asserts.delay(0.15f);
                i.d.a.p.a.j.n hide = Asserts.action(i.d.a.p.a.j.n.class);
                hide.d = false;
                // The screenshot runs 0.2 s after the tap (0.15 + 0.05), after the hide step.
                clearTask.k(Asserts.sequence(
                        firstDelay,
                        hide,
                        Asserts.delay(0.05f),
                        Asserts.run(taskA),
                        Asserts.action(i.d.a.p.a.j.f_2.class)
                ));
                rootGroup.W(clearTask);
                // The sound asset is loaded whether or not sound is enabled.
                i.d.a.i.b sound = game.localizer.assets.r("shutter.ogg", i.d.a.i.b.class);
                if (game.soundEnabled) {
                    sound.e(1);
                }
            }
        });
        buttons.n0(share).h(20);
        // The row is as wide as both buttons plus 40.
        buttons.O(nextButton.k + 40 + share.k, nextButton.l_3);
        StartLevelTask restart = new StartLevelTask(level, game);
        // Back restarts this level rather than leaving it.
        l(new BackKeyInputListener(restart));
        game.stage.y(this);
        G(1, 1, 1, 0);
        k(Asserts.fadeIn(1));
        i.d.a.i.b fx = game.localizer.assets.r("complete.ogg", i.d.a.i.b.class);
        if (game.soundEnabled)
            fx.e(1);
        layoutPanel();
    }

    /**
     * Keeps a 50-unit margin on every side and also takes 88 more off the height. A 1080-high game
     * gives 842.
     */
    public final void layoutPanel() {
        float w = game.getWidth() - 2 * 50;
        float h = game.getHeight() - 88 - 2 * 50;
        F(50, 50, w, h);
    }

    @Override
    public void U() {
        l0();
        layoutPanel();
    }
}
