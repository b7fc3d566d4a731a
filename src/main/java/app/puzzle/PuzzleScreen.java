package app.puzzle;

import android.preference.PreferenceManager;

import app.ads.Logger;
import app.common.android.AppContext;
import app.core.AppConfig;
import app.game.BackKeyInputListener;
import app.game.CounterLabel;
import app.game.screens.widgets.ScreenBase;
import util.Asserts;

import com.zalnonex.waterflow.R;
import com.zalnonex.waterflow.WaterFlowApplication;

import i.d.a.l.k_2;
import i.d.a.p.a.b;
import i.d.a.p.a.e_2;
import i.d.a.p.a.f_2;
import i.d.a.p.a.i_2;
import i.d.a.p.a.k.d_2;
import i.d.a.p.a.k.g_2;
import i.d.a.p.a.k.o;
import app.ui.colors.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with the puzzle board, background, timer and hint bubble.
 */
public class PuzzleScreen extends e_2 {
	public final Game game;

	/**
	 * The puzzle itself.
	 */
	public final PipeGrid grid;

	/**
	 * Background sand texture.
	 */
	public final b sandBackground;

	public final b tilesTopLeft, tilesTopRight, tilesBottom;

	public final b shovelImage;

	/**
	 * This is a group that holds all of the puzzle pieces. Scaled according to screen size.
	 */
	public final b puzzleGroup;

	public final CounterLabel timerLabel;

	/**
	 * HUD at the top-right corner of the screen.
	 */
	public final GameHud toolbar;

	/**
	 * Bubble telling the player to use the light bulb hint.
	 */
	public final e_2 hintGroup;

	/**
	 * Bar at the top of the screen behind the timer label.
	 */
	public final b wallpaper;

	/**
	 * Top-left corner button that opens the settings.
	 */
	public final b cornerButton;

	/**
	 * Settings icon drawn over the corner button.
	 */
	public final b settingsButton;


	public final float minWidth;

	public boolean hintUsed;

	/**
	 * The key includes the app config version, so a different version uses a different
	 * pause-screen save key and analytics category.
	 */
	public static final String SAVE_KEY = "puzzle_v" + AppConfig.get().versionCode;

	public ScreenBase solver;

	public PuzzleScreen(Game game, String levelKey) {
		this.game = game;
		{
			// Timing is reset first: the 10-minute cap and the hint timing in j read startTime and
			// elapsed.
			Game.TimingInfo ti = game.tweenState;
			ti.startTime = System.currentTimeMillis();
			ti.elapsed = 0;
		}

		hintUsed = false;

		sandBackground = new d_2(game.localizer.assets.r("sand.jpg", k_2.class));
		tilesBottom = new d_2(game.localizer.assets.r("tiles-bottom.png", k_2.class));
		tilesTopLeft = new d_2(game.localizer.assets.r("tiles-top-left.png", k_2.class));
		tilesTopRight = new d_2(game.localizer.assets.r("tiles-top-right.png", k_2.class));
		shovelImage = new d_2(game.localizer.assets.r("shovel.png", k_2.class));
		game.getGameComponent();
		// minWidth is read once here and is the lower bound used in layoutElements.
		minWidth = tilesTopRight.k;

		W(sandBackground);
		W(tilesBottom);
		W(tilesTopLeft);
		W(tilesTopRight);
		W(shovelImage);

		AdConfig level = game.loadLevel(levelKey);
		grid = new PipeGrid(game, level);
		grid.onSolved = new FinishLevelTask(level, game, levelKey);
		puzzleGroup = grid.build();
		W(puzzleGroup);
		// Flow is computed once the grid is built, so the starting water state shows before any
		// move.
		grid.propagateFlow();

		g_2.a timerLabelStyle = new g_2.a();
		timerLabelStyle.a = game.localizer.font40;
		wallpaper = new d_2(game.localizer.getEmptyTexture());
		game.getGameComponent();
		wallpaper.H(WaterFlowApplication.lightColor);
		W(wallpaper);

		final String title = game.getLevelTitle(level.label_);
		timerLabel = new CounterLabel(timerLabelStyle) {
			@Override
			public String formatValue(int value) {
				// value is in seconds. For example, 125 gives "2:05 - " followed by the title.
				return String.format("%d:%02d - %s", value / 60, value % 60, title);
			}
		};
		W(timerLabel);

		final SettingsScreen settings = new SettingsScreen(game);
		k(Asserts.asAction(new ReplyTask(game, settings)));
		// The corner button and the settings icon share this listener, so tapping either one opens
		// settings.
		i.d.a.p.a.g_2 settingsListener = new i.d.a.p.a.g_2() {
			@Override
			public boolean g(f_2 event, float x, float y, int pointer, int button) {
				settings.open();
				return true;
			}
		};
		cornerButton = new d_2(game.localizer.assets.r("corner-btn.png", k_2.class));
		cornerButton.l(settingsListener);
		W(cornerButton);

		settingsButton = new d_2(game.localizer.assets.r("settings.png", k_2.class));
		settingsButton.l(settingsListener);
		W(settingsButton);

		toolbar = new GameHud(game, level, grid);
		W(toolbar);

		hintGroup = new e_2();
		// The hint bubble starts hidden; only the streak rule in j shows it.
		hintGroup.g = false;
		{
			o table = new o();
			i.d.a.p.a.k.b c = table.G;
			c.l = u.g_2.b(25f);
			c.j(25);
			i.d.a.p.a.l.l_2 background = new i.d.a.p.a.l.l_2(new i.d.a.l.q.k_2(game.localizer.getEmptyTexture()));
			game.getGameComponent();
			final i.d.a.l.a color = WaterFlowApplication.accentColor;
			background.h.m(color);
			table.A0(background);

			g_2.a st = new g_2.a();
			st.a = game.localizer.font32;
			g_2 label1 = new g_2(game.getText(R.string.need_hint), st);
			g_2 label2 = new g_2(game.getText(R.string.click_light_bulb), st);

			i.d.a.p.a.k.b labelCell = table.n0(label1);
			labelCell.k(25);
			labelCell.B.z0();
			table.n0(label2).i(25);

			// Size the table to its preferred width and height.
			if (table.J) {
				table.p0();
			}
			table.R(table.O);
			if (table.J) {
				table.p0();
			}
			table.J(table.P);

			table.L(0, 0);
			b triangle = new d_2(game.localizer.assets.r("triangle.png", k_2.class));
			triangle.r.e(color);
			triangle.M(table.k, table.l_3, 20);

			hintGroup.W(table);
			hintGroup.W(triangle);
			// The group is as wide as the table and as tall as the table plus the triangle.
			hintGroup.O(table.k, table.l_3 + triangle.l_3);
		}
		hintGroup.f_4 = i_2.disabled;
		W(hintGroup);

		layoutElements();

		final PauseScreen pause = new PauseScreen(game, level.label_, SAVE_KEY);
		k(Asserts.asAction(new ClickTask(game, pause)));

		l(new BackKeyInputListener(pause::open));

		// Layout runs again here because this call sets bounds from the game's width and height.
		F(0, 0, game.getWidth(), game.getHeight());

		layoutElements();

		// Only kinds mapped to this level's pack qualify. With no pack or no match, solver stays
		// null and no SolverTask is scheduled.
		List<LevelScreen.TutorialStep> kinds = new ArrayList<>();
		String pack = game.findLevelPack(level.label_);
		if (pack != null) {
			for (LevelScreen.TutorialStep kind : LevelScreen.TutorialStep.values()) {
				if (pack.equals(game.kindPacks.get(kind))) {
					kinds.add(kind);
				}
			}
		}
		LevelScreen.TutorialStep[] kindArray = kinds.toArray(new LevelScreen.TutorialStep[kinds.size()]);
		if (kindArray.length == 0) {
			solver = null;
		} else {
			solver = new LevelScreen(game, kindArray);
			k(Asserts.asAction(new SolverTask(this)));
		}

		// last_activity is stored in whole seconds as an int. commit writes synchronously.
		PreferenceManager.getDefaultSharedPreferences(AppContext.get().context).edit()
				.putInt("last_activity", (int) (System.currentTimeMillis() / 1000L)).commit();
		Logger.logEvent(SAVE_KEY, "start", level.label_, 1L);
	}

	@Override
	public void U() {
		layoutElements();
	}

	@Override
	public void j(float delta) {
		super.j(delta);

		if (!grid.solved) {
			// The timer only advances while the grid is unsolved and this screen is game.stage.m.
			if (game.stage.m == this) {
				// Play time stops growing 10 minutes after the level was started.
				if (System.currentTimeMillis() - game.tweenState.startTime < 10 * 60 * 1000L) {
					game.tweenState.elapsed += delta;
				}
				int e = (int) game.tweenState.elapsed;
				if (timerLabel.value != e) {
					timerLabel.value = e;
					timerLabel.refreshLabel();
				}
			}
		}

		// The timer label is re-anchored to the wallpaper every frame.
		timerLabel.M(wallpaper.w(1), wallpaper.x(1), 1);

		// The hint appears after 45 s of elapsed time and hides again after 65 s.
		float hintTime = 45f;

		if (game.tweenState.elapsed > hintTime) {
			int streak;
			AdController progress = game.gameData.saveStore;
			// progress is locked here because ProgressSaver locks the same object while it builds
			// a snapshot.
			synchronized (progress) {
				streak = ((PuzzleProgress) progress.builder.b_3).streak_;
			}
			// The hint shows at most once per screen, and each showing adds one to streak. At a
			// streak of 3 or more it no longer appears.
			if (streak < 3) {
				if (!hintUsed) {
					hintUsed = true;
					AdController progress1 = game.gameData.saveStore;
					synchronized (progress1) {
						i.f.d.m_2.b builder = progress1.builder;
						int newStreak = ((PuzzleProgress) builder.b_3).streak_ + 1;
						// j() is called before each write to b_3, as every builder write here
						// does.
						builder.j();
						PuzzleProgress proto = (PuzzleProgress) builder.b_3;
						// The presence bit for streak is set together with the value.
						proto.bitField |= 0x20;
						proto.streak_ = newStreak;
					}
					game.syncAchievements();
					hintGroup.g = true;
				}
			}
		}

		if (game.tweenState.elapsed > hintTime + 20) {
			hintGroup.g = false;
		}
	}

	/**
	 * Called on U() and twice during construction.
	 */
	public final void layoutElements() {
		tilesBottom.L(0, -50);
		tilesTopLeft.M(0, l_3, 10);
		tilesTopRight.M(tilesTopLeft.i_3 + tilesTopLeft.k, l_3, 10);
		// Math.max keeps this value at least minWidth.
		tilesTopRight.R(Math.max(k - (tilesTopLeft.i_3 + tilesTopLeft.k), minWidth));
		shovelImage.L(0, 0);
		game.getGameComponent();
		// Uniform scale: with k at 1080 and shovelImage.k at 540, both factors become 2.
		shovelImage.p_2 = shovelImage.o_2 = k / shovelImage.k;

		{
			b g = puzzleGroup;
			float x = g.k / 2;
			float y = g.l_3 / 2;
			g.m_3 = x;
			g.n_2 = y;
		}
		{
			// The orientation with the larger scale wins. The rotated fit swaps the group's sides
			// and allows 80% of the height instead of 75%. For a 1080x1920 game with puzzleGroup.k
			// 600 and l_3 800: vertical = min(1.62, 1.8) = 1.62 and horizontal = min(1.215, 2.56)
			// = 1.215, so vertical wins.
			float screenWidthFactor = 0.9f;
			float screenHeightFactor = 0.75f;
			float coeffVertical =
					Math.min(game.getWidth() * screenWidthFactor / puzzleGroup.k, game.getHeight() * screenHeightFactor / puzzleGroup.l_3);
			screenWidthFactor = 0.9f;
			screenHeightFactor = 0.8f;
			float coeffHorizontal =
					Math.min(game.getWidth() * screenWidthFactor / puzzleGroup.l_3, game.getHeight() * screenHeightFactor / puzzleGroup.k);
			game.getGameComponent();
			if (coeffVertical > coeffHorizontal) {
				// vertical
				puzzleGroup.N(0);
				puzzleGroup.o_2 = puzzleGroup.p_2 = coeffVertical;
				game.getGameComponent();
				puzzleGroup.M(game.getWidth() / 2f, game.getHeight() / 2f, 1);

				sandBackground.N(0);
				sandBackground.F(0, 0, k, l_3);
				tilesBottom.g = true;

				// Tile shadows are re-placed after the group's scale changes.
				for (Tile[] tt : this.grid.tiles) {
					for (Tile t : tt) {
						b s = t.shadow;
						if (s != null) {
							s.M(t.w(1) + 0, t.x(1) - 0, 1);
						}
					}
				}
			} else {
				// horizontal
				puzzleGroup.N(90);
				puzzleGroup.o_2 = puzzleGroup.p_2 = coeffHorizontal;
				// The rotated board is placed at 42.5% of l_3 instead of half.
				puzzleGroup.M(k / 2, l_3 * 0.85f / 2, 1);

				sandBackground.N(90);
				// The sand is rotated 90, so its bounds start at x = k and swap k and l_3.
				sandBackground.F(k, 0, l_3, k);
				tilesBottom.g = false;

				for (Tile[] tt : this.grid.tiles) {
					for (Tile t : tt) {
						b s = t.shadow;
						if (s != null) {
							float shift = 0;
							s.M(t.w(1) - shift, t.x(1) - shift, 1);
						}
					}
				}
			}
		}

		game.getGameComponent();
		wallpaper.O(k, 88);
		wallpaper.M(0, l_3, 10);
		cornerButton.M(0, l_3, 10);
		settingsButton.M(cornerButton.w(1), cornerButton.x(1), 1);

		toolbar.M(k, l_3, 18);
		// The hint bubble is offset from the toolbar by half its k and 1.05 times its l_3.
		hintGroup.M(k - toolbar.k * 0.5f, l_3 - toolbar.l_3 * 1.05f, 18);
	}
}
