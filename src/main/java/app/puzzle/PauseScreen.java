package app.puzzle;

import app.ads.Logger;
import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import com.zalnonex.waterflow.R;
import i.d.a.p.a.k.b;

public class PauseScreen extends ScreenBase {

    /**
     * Continue and the back key both only close this screen; quit logs the event and leaves the
     * level.
     */
    public PauseScreen(Game game, final String levelId, final String userId) {
        super(game, game.localizer.panelStyle);
        i.d.a.p.a.k.o layout = new i.d.a.p.a.k.o();
        b style = layout.G;
        style.q = b.O;
        style.r = b.N;
        style.m(20);
        setContent(layout);

        i.d.a.p.a.b continue_button =
                game.createLargePanel(R.string.continue_game);
        continue_button.l(new i.d.a.p.a.l.d_2() {
            @Override
            public void b(i.d.a.p.a.l.d_2.a event, i.d.a.p.a.b actor) {
                PauseScreen.this.close();
            }
        });
        layout.n0(continue_button).B.z0();

        i.d.a.p.a.b quit_button = game.localizer.createButton(game.activity.getString(R.string.quit_game), game.localizer.getButtonStyle());
        quit_button.l(new i.d.a.p.a.l.d_2() {
            @Override
            public void b(i.d.a.p.a.l.d_2.a event, i.d.a.p.a.b actor) {
                // The tween value is truncated to a whole number for the log.
                Logger.logEvent(userId, "quit", levelId, (long) game.tweenState.elapsed);

                // Quick and daily levels return to the main menu. Adventure levels return to the
                // screen for their difficulty at that level number.
                if (levelId.startsWith("quick/") || game.isDailyPuzzle(levelId)) {
                    game.switchScreen(new MainMenu(game));
                } else {
                    game.switchScreen(new LevelScreen2(game, game.parseDifficulty(levelId), game.parseLevelNumber(levelId), false));
                }

                game.scheduleDelayed(0);
            }
        });

        layout.n0(quit_button).B.z0();

        Runnable escape_action = this::close;
        l(
                new BackKeyInputListener(
                        escape_action));

        F(0, 0, game.getWidth(), game.getHeight());
    }
}
