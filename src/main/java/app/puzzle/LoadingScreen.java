package app.puzzle;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.screens.widgets.AnimatedDrawable;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

/**
 * Loading view with a title, a frame animation from loading.png, and a LoadLevelTask for the given
 * name passed to k.
 */
public class LoadingScreen extends com.badlogic.gdx.scenes.scene2d.ui.Table
{
    public Game game;
    public LoadingScreen(Game game, String name)
    {
        this.game = game;

        setBackground(new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(game.localizer.createRegion(WaterFlowApplication.loadingBackground)));

        cellDefaults.expandY = cellDefaults.expandX = Cell.onei;
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        style.font = game.localizer.titleFont;
        add(new com.badlogic.gdx.scenes.scene2d.ui.Label(game.getText(R.string.generating), style)).table.row();

        i.d.a.l.k_2 texture = game.localizer.assets.r("loading.png", i.d.a.l.k_2.class);
        i.d.a.l.q.n region = new i.d.a.l.q.n(texture);

        // cut the sheet into 128x128 frames, row by row
        int startX = Math.round(region.b * region.a.v());
        int y = Math.round(region.c * region.a.u());
        // Partial frames are dropped: with g 300 and f 520, rows is 2 and cols is 4, giving 8
        // frames.
        int rows = region.g / 128;
        int cols = region.f / 128;
        i.d.a.l.q.n[][] tmp = new i.d.a.l.q.n[rows][cols];
        for (int row = 0; row < rows; row++, y += 128) {
            int x = startX;
            for (int col = 0; col < cols; col++, x += 128) {
                tmp[row][col] = new i.d.a.l.q.n(region.a, x, y, 128, 128);
            }
        }

        // Frames are appended row by row, so the sheet plays left to right, top to bottom.
        i.d.a.q.a<i.d.a.l.q.n> runningFrames = new i.d.a.q.a<>();
        for (int i = 0; i < tmp.length; i++) {
            for (int j = 0; j < tmp[i].length; j++) {
                runningFrames.a(tmp[i][j]);
            }
        }
        i.d.a.l.q.a<i.d.a.l.q.n> animation = new i.d.a.l.q.a<>(1/15f, runningFrames);

        add(new com.badlogic.gdx.scenes.scene2d.ui.Image(new AnimatedDrawable(animation), i.d.a.q.c0.stretch, 1)).table.row();
        layoutGrid();

        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequenceOfTwo(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.5f), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new LoadLevelTask(game, name))));

    }

    /**
     * Leaves 50 on each side across, and 88 more than that down. For example, width 720 gives 620
     * and height 1280 gives 1092.
     */
    public final void layoutGrid()
    {
        float minDimension = game.getWidth() - 100;
        float maxDimension = game.getHeight() - 88 - 100;

        setBounds(50, 50, minDimension, maxDimension);
    }

    /**
     * Re-applies the same bounds after l0(), so they follow the current game width and height.
     */
    @Override
    public void sizeChanged()
    {
        invalidate();
        layoutGrid();
    }
}
