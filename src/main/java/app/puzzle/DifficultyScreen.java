package app.puzzle;

import com.zalnonex.waterflow.R;

import app.game.BackKeyInputListener;
import app.game.GameConstants;
import app.game.screens.widgets.ScreenBase;
import i.d.a.p.a.k.b;

/**
 * Dialog listing the four difficulties. Each button opens a PuzzleScreen built for its difficulty.
 */
public class DifficultyScreen extends ScreenBase {

    public Game game;

    public DifficultyScreen(final Game game) {
        super(game, game.localizer.dialogStyle);
        this.game = game;

        i.d.a.p.a.k.o content = new i.d.a.p.a.k.o();
        b style = content.G;
        style.q = b.O;
        style.r = b.N;
        style.m(20.0f);
        setContent(content);

        int textId = R.string.dif_easy;

        b cell = content.n0(addDifficultyButton(textId, Difficulty.EASY));
        cell.B.z0();

        textId = R.string.dif_medium;
        cell = content.n0(addDifficultyButton(textId, Difficulty.MEDIUM));
        cell.B.z0();

        textId = R.string.dif_hard;
        cell = content.n0(addDifficultyButton(textId, Difficulty.HARD));
        cell.B.z0();

        textId = R.string.dif_insane;
        cell = content.n0(addDifficultyButton(textId, Difficulty.INSANE));
        cell.B.z0();

        // The dialog covers the whole game area.
        F(0, 0,
                game.getWidth(), game.getHeight());

        Runnable dispatcher = new Runnable() {
            @Override
            public void run() {
                DifficultyScreen.this.close();
            }
        };
        int backKey = GameConstants.BACK_KEY;
        // The back key closes the dialog without picking a difficulty.
        l(new BackKeyInputListener(dispatcher));
    }

    public final i.d.a.p.a.k.p addDifficultyButton(int textId, final Difficulty difficulty) {
        i.d.a.p.a.k.p button = game.createLargePanel(textId);
        button.l(new i.d.a.p.a.l.d_2() {
            @Override
            public void b(i.d.a.p.a.l.d_2.a event, i.d.a.p.a.b actor) {
                // Each listener captures its own difficulty. The quick key is built at tap time,
                // not when the button is created.
                game.switchScreen(new PuzzleScreen(game, game.buildQuickKey(difficulty)));
            }
        });
        return button;
    }
}
