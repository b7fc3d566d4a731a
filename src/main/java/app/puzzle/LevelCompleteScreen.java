/*
 * Builds the end-of-level panel: a title, a line with the level title and finish time, and a row
 * holding a next or back button and a share button. The next button picks its destination from the
 * level label. The share button adds a helper actor to the stage root that takes a delayed
 * screenshot share. The back key restarts the same level through StartLevelTask. The panel fades
 * in, plays a completion sound when sound is on, and is re-laid out inside a fixed margin on every
 * resize.
 */
package app.puzzle;

import android.app.Activity;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.BackKeyInputListener;
import soltatia.share.ClearingRenderer;
import soltatia.share.ScreenshotTask;
import soltatia.share.ShareRequest;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import support.Asserts;

public class LevelCompleteScreen extends Table {
    public Game game;

    public LevelCompleteScreen(Game game, AdConfig level) {
        this.game = game;
        setBackground(new SpriteDrawable(game.localizer.createRegion(WaterFlowApplication.backgroundColor)));
        // Every cell expands on both axes, so the three rows spread over the panel's full height.
        cellDefaults.expandY = cellDefaults.expandX = Cell.onei;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.localizer.font60;
        Label title = new Label(game.getText(R.string.congratulations), labelStyle);
        this.add(title).table.row();
        // Elapsed tween time is truncated to whole seconds and shown as m:ss, e.g. 125.7 becomes
        // 125, then "2:05".
        int finishTime = (int) game.tweenState.elapsed;
        labelStyle = new Label.LabelStyle();
        labelStyle.font = game.localizer.font40;
        String finishText = game.activity.getString(R.string.finished, game.getLevelTitle(level.label_), String.format("%d:%02d", finishTime / 60, finishTime % 60));
        Label label = new Label(finishText, labelStyle);
        label.wrap = true;
        label.invalidateHierarchy();
        label.setAlignment(1);
        Cell labelCell = this.add(label);
        labelCell.fillX = Cell.onef;
        labelCell.pad(50);
        labelCell.table.row();
        Table buttons = new Table();
        add(buttons).table.row();
        // Daily puzzles get a back label, because their button returns to the main menu instead of
        // opening another level.
        com.badlogic.gdx.scenes.scene2d.Actor nextButton = game.createSmallPanel(game.isDailyPuzzle(level.label_) ? R.string.back : R.string.next_level);
        nextButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // Quick levels clear this panel and add a LoadingScreen for the same label on top
                // of the root. Daily puzzles go to the main menu and reset the timestamp to 0.
                // Every other label is split into difficulty and level number, which are passed to
                // a LevelScreen2.
                if (level.label_.startsWith("quick/")) {
                    LevelCompleteScreen.this.setBackground(null);
                    LevelCompleteScreen.this.clear();
                    game.stage.root.addActor(new LoadingScreen(game, level.label_));
                } else if (game.isDailyPuzzle(level.label_)) {
                    game.switchScreen(new MainMenu(game));
                    game.setTimestamp(0L);
                } else
                    game.switchScreen(new LevelScreen2(game, game.parseDifficulty(level.label_), game.parseLevelNumber(level.label_), true));
            }
        });
        buttons.add(nextButton).pad(20);
        com.badlogic.gdx.scenes.scene2d.Actor share = game.localizer.createImageButton("share.png");
        share.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                final Activity activity = game.activity;
                final String url = game.getText(R.string.share_url);
                String message = game.getText(R.string.share_text) + " " + url;
                ShareRequest request = new ShareRequest(game.getText(R.string.authority), url, true);
                final com.badlogic.gdx.scenes.scene2d.Group rootGroup = game.stage.root;
                Runnable taskA = new ScreenshotTask(request, activity, rootGroup, game.stage, com.badlogic.gdx.graphics.Color.BLACK, game.getText(R.string.app_name), message, game.getText(R.string.share_dialog_title));
                com.badlogic.gdx.scenes.scene2d.Actor clearTask = new ClearingRenderer(request);
                // A helper actor carries the share sequence: wait 0.15s, hide itself, wait 0.05 s,
                // run the screenshot task, then remove itself from the stage.
                com.badlogic.gdx.scenes.scene2d.actions.DelayAction firstDelay = Asserts.delay(0.15f);
                com.badlogic.gdx.scenes.scene2d.actions.VisibleAction hide = Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.VisibleAction.class);
                hide.visible = false;
                clearTask.addAction(Asserts.sequence(
                        firstDelay,
                        hide,
                        Asserts.delay(0.05f),
                        Asserts.run(taskA),
                        Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction.class)
                ));
                rootGroup.addActor(clearTask);
                // The shutter sound is fetched even when sound is off; it only plays when
                // soundEnabled is set.
                com.badlogic.gdx.audio.Sound sound = game.localizer.assets.get("shutter.ogg", com.badlogic.gdx.audio.Sound.class);
                if (game.soundEnabled) {
                    sound.play(1);
                }
            }
        });
        buttons.add(share).pad(20);
        // The 40 covers the 20-pixel pad on the facing sides of the two buttons.
        buttons.setSize(nextButton.width + 40 + share.width, nextButton.height);
        StartLevelTask restart = new StartLevelTask(level, game);
        // Keyboard focus is set on this panel so that the back-key listener receives key events.
        addListener(new BackKeyInputListener(restart));
        game.stage.setKeyboardFocus(this);
        // The panel starts fully transparent and fades in over one second.
        setColor(1, 1, 1, 0);
        addAction(Asserts.fadeIn(1));
        com.badlogic.gdx.audio.Sound fx = game.localizer.assets.get("complete.ogg", com.badlogic.gdx.audio.Sound.class);
        if (game.soundEnabled)
            fx.play(1);
        layoutPanel();
    }

    public final void layoutPanel() {
        // Keeps a 50-pixel margin on the left, right and bottom, and 50 + 88 at the top. For
        // example, a 720 x 1280 game gives a 620 x 1092 panel placed at (50, 50).
        float w = game.getWidth() - 2 * 50;
        float h = game.getHeight() - 88 - 2 * 50;
        setBounds(50, 50, w, h);
    }

    @Override
    public void sizeChanged() {
        invalidate();
        layoutPanel();
    }
}
