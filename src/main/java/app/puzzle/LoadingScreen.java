/*
 * Builds a loading table with a background, a localized title row and a row with an image animated
 * from 128-pixel frames cut out of loading.png, then runs a LoadLevelTask for the given name after
 * a 1.5-second delay. layoutGrid sets the bounds from the game's width and height, once in the
 * constructor and again from sizeChanged.
 */
package app.puzzle;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.screens.widgets.AnimatedDrawable;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

/**
 * Loading view with a title, a frame animation from loading.png, and a LoadLevelTask for the given
 * name passed to addAction.
 */
public class LoadingScreen extends com.badlogic.gdx.scenes.scene2d.ui.Table
{
    public Game game;
    public LoadingScreen(Game game, String name)
    {
        this.game = game;

        setBackground(new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(game.localizer.createRegion(WaterFlowApplication.loadingBackground)));

        // Every cell added later expands in both directions, so the title row and the animation
        // row share the table's space.
        cellDefaults.expandY = cellDefaults.expandX = Cell.onei;
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        style.font = game.localizer.titleFont;
        add(new com.badlogic.gdx.scenes.scene2d.ui.Label(game.getText(R.string.generating), style)).table.row();

        com.badlogic.gdx.graphics.Texture texture = game.localizer.assets.get("loading.png", com.badlogic.gdx.graphics.Texture.class);
        com.badlogic.gdx.graphics.g2d.TextureRegion region = new com.badlogic.gdx.graphics.g2d.TextureRegion(texture);

        // cut the sheet into 128x128 frames, row by row
        int startX = Math.round(region.u * region.texture.getWidth());
        // startX and y are the region's top-left corner in pixels; for this whole-texture region
        // both come out as 0.
        int y = Math.round(region.v * region.texture.getHeight());
        // Partial frames are dropped: with regionHeight 300 and regionWidth 520, rows is 2 and cols is 4, giving 8
        // frames.
        int rows = region.regionHeight / 128;
        int cols = region.regionWidth / 128;
        com.badlogic.gdx.graphics.g2d.TextureRegion[][] tmp = new com.badlogic.gdx.graphics.g2d.TextureRegion[rows][cols];
        for (int row = 0; row < rows; row++, y += 128) {
            // x goes back to startX at the start of each row, while y moves down 128 pixels per
            // row.
            int x = startX;
            for (int col = 0; col < cols; col++, x += 128) {
                tmp[row][col] = new com.badlogic.gdx.graphics.g2d.TextureRegion(region.texture, x, y, 128, 128);
            }
        }

        // Row-major order, so the frames play left to right and then top to bottom.
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.graphics.g2d.TextureRegion> runningFrames = new com.badlogic.gdx.utils.Array<>();
        for (int i = 0; i < tmp.length; i++) {
            for (int j = 0; j < tmp[i].length; j++) {
                runningFrames.add(tmp[i][j]);
            }
        }
        // 1/15 s per frame is 15 frames per second, so 8 frames last about 0.53 s.
        com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion> animation = new com.badlogic.gdx.graphics.g2d.Animation<>(1/15f, runningFrames);

        add(new com.badlogic.gdx.scenes.scene2d.ui.Image(new AnimatedDrawable(animation), com.badlogic.gdx.utils.Scaling.stretch, 1)).table.row();
        layoutGrid();

        // The animation stays on screen for 1.5 seconds before LoadLevelTask runs, and the action
        // only advances while the stage acts on this actor.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequenceOfTwo(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.5f), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new LoadLevelTask(game, name))));

    }

    public final void layoutGrid()
    {
        // Leaves a 50-pixel margin on the left, right and bottom and 138 pixels on top: a 720×1280
        // game gives bounds (50, 50, 620, 1092).
        float minDimension = game.getWidth() - 100;
        float maxDimension = game.getHeight() - 88 - 100;

        setBounds(50, 50, minDimension, maxDimension);
    }

    /**
     * Re-applies the same bounds after invalidate(), so they follow the current game width and height.
     */
    @Override
    public void sizeChanged()
    {
        // invalidate comes first so that the table lays out again with the bounds set next.
        invalidate();
        layoutGrid();
    }
}
