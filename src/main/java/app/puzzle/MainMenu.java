package app.puzzle;

import com.zalnonex.waterflow.R;

import analytics.Analytics;
import app.game.BackKeyInputListener;
import app.game.GameConstants;
import soltatia.display.SoltaTiaWidget;
import app.game.screens.widgets.FlippingTile;
import app.game.screens.widgets.PaddedDrawable;
import util.Asserts;

public class MainMenu extends i.d.a.p.a.k.o {

	public SoltaTiaWidget particles;

	public final i.d.a.p.a.k.a startButton;

	public final i.d.a.p.a.k.a quickGameButton;

	public final i.d.a.p.a.k.a dailyPuzzleButton;

	public final i.d.a.p.a.k.o buttonTable;

	public MainMenu(final Game game) {

		GameAssets l = game.localizer;

		i.d.a.l.k_2 r = l.assets.r("home-bg.jpg", i.d.a.l.k_2.class);

		W(new FlippingTile(r));

		i.d.a.p.a.k.d_2 logo = new i.d.a.p.a.k.d_2((i.d.a.p.a.l.g_2) null);

		boolean j = new i.d.a.j.a.h_2(((i.d.a.j.a.i_2) (Asserts.files)).c_3, "title.png", i.d.a.c.a.Internal).b();

		if (j) {
			i.d.a.l.k_2 z = l.assets.r("title.png", i.d.a.l.k_2.class);

			logo.Z(new i.d.a.p.a.l.m_2(new i.d.a.l.q.n(z)));
		} else {
			i.d.a.l.k_2 e = l.assets.r("title.jpg", i.d.a.l.k_2.class);

			i.d.a.l.k_2 i = l.assets.r("title-border.png", i.d.a.l.k_2.class);

			logo.Z(new PaddedDrawable(e, i, 16, 14, 22, 22));
		}

		final AdventureScreen adventure = new AdventureScreen(game);

		k(Asserts.asAction(new ScreenShowTask(game, adventure)));

		startButton = game.createButton(R.string.start);

		startButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "adventure", 1L);
				adventure.show();
			}
		});

		DifficultyScreen difficulty = new DifficultyScreen(game);

		k(Asserts.asAction(new StatePostRunnable(game, difficulty)));

		quickGameButton = game.createButton(R.string.quick_game);

		quickGameButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "quick_game", 1L);
				difficulty.show();
			}
		});

		StreakScreen streak = new StreakScreen(game);

		k(Asserts.asAction(new DialogPostRunnable(game, streak)));

		dailyPuzzleButton = game.createButton(R.string.daily_puzzle);

		dailyPuzzleButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "daily_puzzle", 1L);
				streak.show();
			}
		});

		final LevelScreen allTypes = new LevelScreen(game, LevelScreen.TutorialStep.TAP, LevelScreen.TutorialStep.SWIPE, LevelScreen.TutorialStep.TWO_CORNERS, LevelScreen.TutorialStep.T_SECTION, LevelScreen.TutorialStep.BRIDGE, LevelScreen.TutorialStep.ROTATE_ENDS, LevelScreen.TutorialStep.MIXING1, LevelScreen.TutorialStep.MIXING2, LevelScreen.TutorialStep.UNUSED, LevelScreen.TutorialStep.HINT);

		k(Asserts.asAction(new AddActorTask(game, allTypes)));

		i.d.a.p.a.b tutorialButton = l.createImageButton("tutorial.png");

		tutorialButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "tutorial", 1L);
				allTypes.show();
			}
		});

		final StoreScreen store = new StoreScreen(game);

		k(Asserts.asAction(new ReplyPostRunnable(game, store)));

		i.d.a.p.a.b shopButton = l.createImageButton("shop.png");

		shopButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "store", 1L);
				store.show();
			}
		});

		i.d.a.p.a.b achievementsButton = l.createImageButton("achievements.png");

		achievementsButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "achievements", 1L);
				game.services.playGames.showAchievements();
			}
		});

		i.d.a.p.a.b leaderboardButton = l.createImageButton("leaderboard.png");

		leaderboardButton.l(new i.d.a.p.a.l.d_2() {
			@Override public void b(final i.d.a.p.a.l.d_2.a e, final i.d.a.p.a.b o) {
				Analytics.logEvent("homescreen", "click", "leaderboards", 1L);
				game.services.playGames.showLeaderboards();
			}
		});

		particles = new SoltaTiaWidget(game.platform, game.soltaTiaLoader);

		i.d.a.p.a.k.b q_1 = G;
		q_1.s = (q_1.r = i.d.a.p.a.k.b.N);

		n0(logo).B.z0();

		buttonTable = new i.d.a.p.a.k.o();

		n0(buttonTable).B.z0();

		i.d.a.p.a.k.o w = new i.d.a.p.a.k.o();

		w.n0(achievementsButton).h(10.0F);
		w.n0(leaderboardButton).h(10.0F);
		w.n0(tutorialButton).h(10.0F);
		w.n0(shopButton).h(10.0F);

		n0(w).B.z0();

		F(0.0F, 0.0F, game.getWidth(), game.getHeight());

		UiThreadRunnable s = new UiThreadRunnable(game);

		int defaultValue = GameConstants.DEFAULT_VALUE;
		l(new BackKeyInputListener(s));
	}

	@Override public void U() {
		l0();

		particles.O(150.0F, 150.0F);

		W(particles);
		particles.L(k - particles.k - 10.0F, l_3 - particles.l_3 - 10.0F);

		boolean landscape = k > l_3;

		buttonTable.b0();

		i.d.a.p.a.k.b equalWidth = buttonTable.n0(startButton);
		equalWidth.h(10.0F);
		if (!landscape)
			equalWidth.B.z0();

		i.d.a.p.a.k.b equalWidth1 = buttonTable.n0(quickGameButton);
		equalWidth1.h(10.0F);
		equalWidth1.B.z0();

		i.d.a.p.a.k.b padTopTen = buttonTable.n0(dailyPuzzleButton);
		padTopTen.h(10.0F);
		if (landscape)
			padTopTen.b(2);
	}
}
