package app.puzzle;

import android.app.Activity;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.ScreenBase;

import app.feedback.o2;

import h.p0;

import i.d.a.p.a.k.b;
import i.d.a.p.a.k.g_2;
import i.d.a.p.a.k.o;
import i.d.a.p.a.k.p;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

/**
 * Daily puzzle panel showing the current and longest streak, the solved status, a countdown to the
 * next day and action buttons. It refreshes once per second of local time.
 */
public class StreakScreen extends ScreenBase
{
    public g_2 streakLabel;
    public p moreGamesButton;
    public g_2 puzzleStatusLabel;
    public g_2 countdownLabel;
    public p solveButton;
    public o layout;
    public Game game;
    public int lastSecond;

    public StreakScreen(final Game game)
    {
        super(game, game.localizer.screenStyle);
        this.game = game;
        o table = new o();
        b cellDefaults = table.G;
        cellDefaults.q = b.O;
        cellDefaults.r = b.N;
        cellDefaults.m(50);
        setContent(table);
        b layoutCell;
        final g_2.a streakStyle, valueStyle;
        g_2 streakTitle;

        streakStyle = new g_2.a();
        streakStyle.a = game.localizer.labelFont;
        streakStyle.b = WaterFlowApplication.labelColor;

        valueStyle = new g_2.a();
        valueStyle.a = game.localizer.labelFont;
        valueStyle.b = i.d.a.l.a.e;
        valueStyle.c = new i.d.a.p.a.l.j_2(new i.d.a.l.q.f_2(game.localizer.assets.r("box-bg.png", i.d.a.l.k_2.class), 30, 30, 30, 30));

        streakTitle = new g_2(game.getText(R.string.current_streak) + ": ", streakStyle);
        streakTitle.C = true;
        streakTitle.d();
        table.n0(streakTitle).n(350);
        table.n0(streakLabel = new StyledLabel("", valueStyle)).n(150);
        table.z0();

        // Local milliseconds divided by 86400000 give a whole day index; for example, 172800000 ms
        // is day 2.
        int todayStreak = (int) (game.currentLocalTime() / 86400000);

        streakTitle = new g_2(game.getText(R.string.longest_streak) + ": ", streakStyle);
        streakTitle.C = true;
        streakTitle.d();
        table.n0(streakTitle).n(350);
        table.n0(new StyledLabel(game.countDailyStreak(todayStreak) + "", valueStyle)).n(150);
        table.z0();

        moreGamesButton = game.createLargePanel(R.string.more_games);
        moreGamesButton.l(new i.d.a.p.a.l.e_2() {
            @Override
            public void j(i.d.a.p.a.f_2 event, float x, float y) {

                Activity activity = game.activity;
                if (f.a.s0.j.e()) {
                    i.b.n manager = new i.b.n();
                    f.a.z0.b feedbackInfo = new f.a.z0.b(new o2(manager), l.d.t.DIRECT_CLICK);
                    feedbackInfo.e = false;
                    f.a.z0.k(p0.f(activity), feedbackInfo);
                }

            }
        });
        puzzleStatusLabel = new StyledLabel("", streakStyle);
        layoutCell = table.n0(puzzleStatusLabel);
        layoutCell.b(2);
        layoutCell.o = b.L;
        layoutCell.B.z0();

        countdownLabel = new StyledLabel("", valueStyle);
        layoutCell = table.n0(countdownLabel);
        layoutCell.b(2);
        layoutCell.n(300);
        layoutCell.B.z0();

        solveButton = game.createLargePanel(R.string.solve);
        // Opens a PuzzleScreen on game.buildDailyKey() whether or not today is already solved;
        // only the button text differs.
        solveButton.l(new i.d.a.p.a.l.d_2() {
            @Override
            public void b(i.d.a.p.a.l.d_2.a change, i.d.a.p.a.b actor) {
                game.switchScreen(new PuzzleScreen(game, game.buildDailyKey()));
            }
        });
        layoutCell = table.n0(layout = new o());
        layoutCell.b(2);
        layoutCell.B.z0();

        F(0, 0, game.getWidth(), game.getHeight());
        l(new BackKeyInputListener(this::close));

        // -1 forces the first frame to refresh whenever local time is not negative.
        lastSecond = -1;
    }

    /**
     * Uses the same setup as the title labels and adds Z(1).
     */
    public class StyledLabel extends g_2
    {
        public StyledLabel(String text, g_2.a style)
        {
            super(text, style);
            Z(1);
            C = true;
            d();
        }
    }

    @Override
    public void j(float delta)
    {

        int second = (int) (game.currentLocalTime() / 1000);

        // Everything below runs at most once per second of local time.
        if (second != lastSecond) {

            lastSecond = second;
            boolean solved = game.isDailySolved();

            int day = second / 86400;

            // today counts if solved, then every solved day before it in a row
            int streak = game.getSavedPuzzle("daily-puzzle/" + day) != null ? 1 : 0;
            // Today need not be solved for earlier days to count. With days 10 and 11 saved and
            // day 12 unsolved, the streak on day 12 is 2. The walk stops at the first day with no
            // saved puzzle.
            while (true) {
                day--;
                if (game.getSavedPuzzle("daily-puzzle/" + day) == null) {
                    break;
                }
                streak++;
            }

            streakLabel.b0("" + streak);
            puzzleStatusLabel.b0(game.getText(solved ? R.string.daily_puzzle_already_solved : R.string.daily_puzzle_not_solved));
            countdownLabel.g = solved;
            solveButton.v0.b0(game.getText(solved ? R.string.solve_again : R.string.solve));

            // Reads back the flag just set, so the countdown text only changes on solved days.
            if (countdownLabel.g) {

                // Ranges from 1 to 86400. At 3600 s into the day it is 82800, shown as 23:00:00;
                // at 0 s it shows 24:00:00.
                int secondsLeft = 86400 - (second % 86400);

                countdownLabel.b0(String.format("%d:%02d:%02d", secondsLeft / 3600, secondsLeft % 3600 / 60, secondsLeft % 60));
            }

            layout.a0();

            // The button row is rebuilt on each refresh. Solved shows moreGamesButton then
            // solveButton, both at 280; otherwise solveButton appears alone.
            if (solved) {

                b cell = layout.n0(moreGamesButton);
                cell.n(280);
                cell.j(10);

                layout.n0(solveButton).n(280);

            } else {

                layout.n0(solveButton);
            }
        }

        super.j(delta);
    }
}
