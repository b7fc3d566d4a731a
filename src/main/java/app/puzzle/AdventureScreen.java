package app.puzzle;

import com.zalnonex.waterflow.R;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;
import i.d.a.p.a.k.b;

/**
 * Dialog choosing the easy or the hard adventure; each button opens that adventure's map.
 */
public class AdventureScreen extends ScreenBase {

    public AdventureScreen(final Game game) {
        super(game, game.localizer.dialogStyle);

        i.d.a.p.a.k.o content = new i.d.a.p.a.k.o();
        b style = content.G;
        style.q = b.O;
        style.r = b.N;
        style.m(20.0f);
        setContent(content);

        content.n0(addAdventureButton(R.string.dif_easy, Difficulty.EASY)).B.z0();
        content.n0(addAdventureButton(R.string.dif_hard, Difficulty.HARD)).B.z0();

        F(0, 0, game.getWidth(), game.getHeight());
        l(new BackKeyInputListener(this::close));
    }

    public final i.d.a.p.a.k.p addAdventureButton(int textId, final Difficulty difficulty) {
        i.d.a.p.a.k.p button = game.createLargePanel(textId);
        button.l(new i.d.a.p.a.l.d_2() {
            @Override
            public void b(i.d.a.p.a.l.d_2.a event, i.d.a.p.a.b actor) {
                game.switchScreen(new LevelScreen2(game, difficulty, null, false));
            }
        });
        return button;
    }
}
