/*
 * Shows a current streak, a second streak value from game.countDailyStreak, whether today's daily
 * puzzle is solved, a countdown to the next day once it is, and a row of buttons. The constructor
 * builds a two-column table. act() then refreshes the labels and rebuilds the button row at most
 * once per second of game.currentLocalTime(). The solve button switches to a PuzzleScreen keyed by
 * game.buildDailyKey(), and the back key calls close.
 */
package app.puzzle;

import android.app.Activity;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;

import app.feedback.o2;

import h.p0;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

public class StreakScreen extends ScreenBase
{
    public Label streakLabel;
    public TextButton moreGamesButton;
    public Label puzzleStatusLabel;
    public Label countdownLabel;
    public TextButton solveButton;
    public Table layout;
    public Game game;
    /**
     * Last whole second handled by act(); -1 forces a refresh on the first act().
     */
    public int lastSecond;

    public StreakScreen(final Game game)
    {
        super(game, game.localizer.screenStyle);
        this.game = game;
        Table table = new Table();
        Cell cellDefaults = table.cellDefaults;
        cellDefaults.align = Cell.centeri;
        cellDefaults.expandX = Cell.onei;
        cellDefaults.space(50);
        setContent(table);
        Cell layoutCell;
        final Label.LabelStyle streakStyle, valueStyle;
        Label streakTitle;

        streakStyle = new Label.LabelStyle();
        streakStyle.font = game.localizer.labelFont;
        streakStyle.fontColor = WaterFlowApplication.labelColor;

        valueStyle = new Label.LabelStyle();
        valueStyle.font = game.localizer.labelFont;
        valueStyle.fontColor = com.badlogic.gdx.graphics.Color.WHITE;
        // The 30-pixel borders on all four sides keep their size while the middle of box-bg.png
        // stretches to the 150- or 300-wide cells.
        valueStyle.background = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(new com.badlogic.gdx.graphics.g2d.NinePatch(game.localizer.assets.get("box-bg.png", com.badlogic.gdx.graphics.Texture.class), 30, 30, 30, 30));

        streakTitle = new Label(game.getText(R.string.current_streak) + ": ", streakStyle);
        streakTitle.wrap = true;
        streakTitle.invalidateHierarchy();
        // Titles get 350 and values 150, which makes two columns; later rows span both with
        // colspan(2).
        table.add(streakTitle).width(350);
        table.add(streakLabel = new StyledLabel("", valueStyle)).width(150);
        table.row();

        // Milliseconds divided by 86,400,000 give the day number, so 172,800,000 ms is day 2; this
        // row is filled once here, while act() refreshes the current streak.
        int todayStreak = (int) (game.currentLocalTime() / 86400000);

        streakTitle = new Label(game.getText(R.string.longest_streak) + ": ", streakStyle);
        streakTitle.wrap = true;
        streakTitle.invalidateHierarchy();
        table.add(streakTitle).width(350);
        table.add(new StyledLabel(game.countDailyStreak(todayStreak) + "", valueStyle)).width(150);
        table.row();

        moreGamesButton = game.createLargePanel(R.string.more_games);
        moreGamesButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

                Activity activity = game.activity;
                // Only when f.a.s0.j.e() returns true does a click build the object and call
                // f.a.z0.k; otherwise the click does nothing.
                if (f.a.s0.j.e()) {
                    i.b.n manager = new i.b.n();
                    f.a.z0.b feedbackInfo = new f.a.z0.b(new o2(manager), l.d.t.DIRECT_CLICK);
                    feedbackInfo.e = false;
                    f.a.z0.k(p0.f(activity), feedbackInfo);
                }

            }
        });
        puzzleStatusLabel = new StyledLabel("", streakStyle);
        layoutCell = table.add(puzzleStatusLabel);
        layoutCell.colspan(2);
        layoutCell.fillX = Cell.onef;
        layoutCell.table.row();

        countdownLabel = new StyledLabel("", valueStyle);
        layoutCell = table.add(countdownLabel);
        layoutCell.colspan(2);
        layoutCell.width(300);
        layoutCell.table.row();

        solveButton = game.createLargePanel(R.string.solve);
        solveButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent change, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                game.switchScreen(new PuzzleScreen(game, game.buildDailyKey()));
            }
        });
        layoutCell = table.add(layout = new Table());
        layoutCell.colspan(2);
        layoutCell.table.row();

        setBounds(0, 0, game.getWidth(), game.getHeight());
        addListener(new BackKeyInputListener(this::close));

        lastSecond = -1;
    }

    /**
     * Uses the same setup as the title labels and adds setAlignment(1).
     */
    public class StyledLabel extends Label
    {
        public StyledLabel(String text, Label.LabelStyle style)
        {
            super(text, style);
            // In libGDX, 1 is Align.center, so the text is centered within the cell width.
            setAlignment(1);
            wrap = true;
            invalidateHierarchy();
        }
    }

    @Override
    public void act(float delta)
    {

        // The refresh below runs once per second; frames within the same second only reach
        // super.act.
        int second = (int) (game.currentLocalTime() / 1000);

        if (second != lastSecond) {

            lastSecond = second;
            boolean solved = game.isDailySolved();

            // second / 86400 gives the same day number that the constructor derives from
            // milliseconds.
            int day = second / 86400;

            // today counts if solved, then every solved day before it in a row
            int streak = game.getSavedPuzzle("daily-puzzle/" + day) != null ? 1 : 0;
            while (true) {
                day--;
                if (game.getSavedPuzzle("daily-puzzle/" + day) == null) {
                    break;
                }
                streak++;
            }

            streakLabel.setText("" + streak);
            puzzleStatusLabel.setText(game.getText(solved ? R.string.daily_puzzle_already_solved : R.string.daily_puzzle_not_solved));
            // The countdown is visible only after the puzzle is solved, and its text is set only
            // while it is visible.
            countdownLabel.visible = solved;
            solveButton.label.setText(game.getText(solved ? R.string.solve_again : R.string.solve));

            if (countdownLabel.visible) {

                // Seconds left until the next day boundary: at second 86,400 × 5 + 3,600 this is
                // 82,800, shown as 23:00:00.
                int secondsLeft = 86400 - (second % 86400);

                countdownLabel.setText(String.format("%d:%02d:%02d", secondsLeft / 3600, secondsLeft % 3600 / 60, secondsLeft % 60));
            }

            // The button row is emptied and refilled on each refresh, so each button occupies at
            // most one cell whichever branch ran last.
            layout.clear();

            if (solved) {

                // When solved, more-games and solve-again sit side by side, each 280 wide with a
                // 10-pixel gap; when unsolved, solve appears alone at its default size.
                Cell cell = layout.add(moreGamesButton);
                cell.width(280);
                cell.padRight(10);

                layout.add(solveButton).width(280);

            } else {

                layout.add(solveButton);
            }
        }

        // Called every frame, whether or not the labels were refreshed.
        super.act(delta);
    }
}
