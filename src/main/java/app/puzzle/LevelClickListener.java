package app.puzzle;

import i.d.a.p.a.b;

public class LevelClickListener extends i.d.a.p.a.l.d_2 {

    public final LevelScreen2.LevelMapGroup outer;
    public final String levelName;

    public LevelClickListener(LevelScreen2.LevelMapGroup levelMapGroup, String str) {
        super();
        this.outer = levelMapGroup;
        this.levelName = str;
    }

    @Override
    public void b(i.d.a.p.a.l.d_2.a event, b actor) {
        this.outer.screen.game.switchScreen(new PuzzleScreen(this.outer.screen.game, this.levelName));
    }
}
