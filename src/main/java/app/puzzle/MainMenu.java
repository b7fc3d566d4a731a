/*
 * Lays out the home screen: a background tile, a title logo, a table holding the start, quick game
 * and daily puzzle buttons, and a row of image buttons for achievements, leaderboards, tutorial
 * and shop, with a particle widget in the corner. Each destination screen is built once in the
 * constructor and registered through an action. Each button logs a "homescreen" click event, then
 * shows its screen or calls the playGames service. sizeChanged refills the button table to suit
 * the orientation and anchors the particles top-right. The back key goes to a BackKeyInputListener
 * wrapping a UiThreadRunnable.
 */
package app.puzzle;

import com.zalnonex.waterflow.R;

import analytics.Analytics;
import app.game.BackKeyInputListener;
import app.game.GameConstants;
import soltatia.display.SoltaTiaWidget;
import app.game.screens.widgets.FlippingTile;
import app.game.screens.widgets.PaddedDrawable;
import util.Asserts;

public class MainMenu extends com.badlogic.gdx.scenes.scene2d.ui.Table {

	public SoltaTiaWidget particles;

	public final com.badlogic.gdx.scenes.scene2d.ui.Button startButton;

	public final com.badlogic.gdx.scenes.scene2d.ui.Button quickGameButton;

	public final com.badlogic.gdx.scenes.scene2d.ui.Button dailyPuzzleButton;

	public final com.badlogic.gdx.scenes.scene2d.ui.Table buttonTable;

	public MainMenu(final Game game) {

		GameAssets gameAssets = game.localizer;

		com.badlogic.gdx.graphics.Texture background = gameAssets.assets.get("home-bg.jpg", com.badlogic.gdx.graphics.Texture.class);

		addActor(new FlippingTile(background));

		com.badlogic.gdx.scenes.scene2d.ui.Image logo = new com.badlogic.gdx.scenes.scene2d.ui.Image((com.badlogic.gdx.scenes.scene2d.utils.Drawable) null);

		// Checks whether title.png exists among the Android assets. If it does, it is used as a
		// plain image; otherwise title.jpg is drawn inside title-border.png with the four padding
		// values shown.
		boolean j = new com.badlogic.gdx.backends.android.AndroidFileHandle(((com.badlogic.gdx.backends.android.AndroidFiles) (Asserts.files)).assets, "title.png", com.badlogic.gdx.Files.FileType.Internal).exists();

		if (j) {
			com.badlogic.gdx.graphics.Texture titleTexture = gameAssets.assets.get("title.png", com.badlogic.gdx.graphics.Texture.class);

			logo.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(titleTexture)));
		} else {
			com.badlogic.gdx.graphics.Texture titleTexture = gameAssets.assets.get("title.jpg", com.badlogic.gdx.graphics.Texture.class);

			com.badlogic.gdx.graphics.Texture borderTexture = gameAssets.assets.get("title-border.png", com.badlogic.gdx.graphics.Texture.class);

			logo.setDrawable(new PaddedDrawable(titleTexture, borderTexture, 16, 14, 22, 22));
		}

		// The adventure, difficulty, streak, tutorial and store screens are each created once, and
		// their listeners show that same instance on every click.
		final AdventureScreen adventure = new AdventureScreen(game);

		addAction(Asserts.asAction(new ScreenShowTask(game, adventure)));

		startButton = game.createButton(R.string.start);

		startButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "adventure", 1L);
				adventure.show();
			}
		});

		DifficultyScreen difficulty = new DifficultyScreen(game);

		addAction(Asserts.asAction(new StatePostRunnable(game, difficulty)));

		quickGameButton = game.createButton(R.string.quick_game);

		quickGameButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "quick_game", 1L);
				difficulty.show();
			}
		});

		StreakScreen streak = new StreakScreen(game);

		addAction(Asserts.asAction(new DialogPostRunnable(game, streak)));

		dailyPuzzleButton = game.createButton(R.string.daily_puzzle);

		dailyPuzzleButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "daily_puzzle", 1L);
				streak.show();
			}
		});

		// The tutorial screen runs through every step in order, ending with HINT. GameHud opens a
		// LevelScreen with HINT alone.
		final LevelScreen allTypes = new LevelScreen(game, LevelScreen.TutorialStep.TAP, LevelScreen.TutorialStep.SWIPE, LevelScreen.TutorialStep.TWO_CORNERS, LevelScreen.TutorialStep.T_SECTION, LevelScreen.TutorialStep.BRIDGE, LevelScreen.TutorialStep.ROTATE_ENDS, LevelScreen.TutorialStep.MIXING1, LevelScreen.TutorialStep.MIXING2, LevelScreen.TutorialStep.UNUSED, LevelScreen.TutorialStep.HINT);

		addAction(Asserts.asAction(new AddActorTask(game, allTypes)));

		com.badlogic.gdx.scenes.scene2d.Actor tutorialButton = gameAssets.createImageButton("tutorial.png");

		tutorialButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "tutorial", 1L);
				allTypes.show();
			}
		});

		final StoreScreen store = new StoreScreen(game);

		addAction(Asserts.asAction(new ReplyPostRunnable(game, store)));

		com.badlogic.gdx.scenes.scene2d.Actor shopButton = gameAssets.createImageButton("shop.png");

		shopButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "store", 1L);
				store.show();
			}
		});

		com.badlogic.gdx.scenes.scene2d.Actor achievementsButton = gameAssets.createImageButton("achievements.png");

		achievementsButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "achievements", 1L);
				game.services.playGames.showAchievements();
			}
		});

		com.badlogic.gdx.scenes.scene2d.Actor leaderboardButton = gameAssets.createImageButton("leaderboard.png");

		leaderboardButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent e, final com.badlogic.gdx.scenes.scene2d.Actor o) {
				Analytics.logEvent("homescreen", "click", "leaderboards", 1L);
				game.services.playGames.showLeaderboards();
			}
		});

		// Must exist before setBounds below, because that can trigger sizeChanged, which sizes and
		// positions particles.
		particles = new SoltaTiaWidget(game.platform, game.soltaTiaLoader);

		// Both expand values of the default cell are set before any add call, so the three rows
		// added below inherit them.
		com.badlogic.gdx.scenes.scene2d.ui.Cell q_1 = cellDefaults;
		q_1.expandY = (q_1.expandX = com.badlogic.gdx.scenes.scene2d.ui.Cell.onei);

		add(logo).table.row();

		buttonTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();

		// buttonTable starts empty; sizeChanged fills it once the menu's size is known.
		add(buttonTable).table.row();

		com.badlogic.gdx.scenes.scene2d.ui.Table w = new com.badlogic.gdx.scenes.scene2d.ui.Table();

		// The four icon buttons sit on a single row, each padded by 10.
		w.add(achievementsButton).pad(10.0F);
		w.add(leaderboardButton).pad(10.0F);
		w.add(tutorialButton).pad(10.0F);
		w.add(shopButton).pad(10.0F);

		add(w).table.row();

		// Covers the whole game area. Changing the size from zero here runs sizeChanged, which is
		// what first fills buttonTable.
		setBounds(0.0F, 0.0F, game.getWidth(), game.getHeight());

		UiThreadRunnable uiRunnable = new UiThreadRunnable(game);

		int defaultValue = GameConstants.DEFAULT_VALUE;
		addListener(new BackKeyInputListener(uiRunnable));
	}

	@Override public void sizeChanged() {
		invalidate();

		// Fixed at 150 by 150. Calling addActor again moves the widget to the end of the children,
		// so it draws over them.
		particles.setSize(150.0F, 150.0F);

		addActor(particles);
		// Keeps a 10-unit margin from the top-right corner. For example, at 1080 by 1920 it sits
		// at 920, 1760.
		particles.setPosition(width - particles.width - 10.0F, height - particles.height - 10.0F);

		boolean landscape = width > height;

		// Cleared and refilled on every resize so the button arrangement follows the current
		// orientation.
		buttonTable.clearCellsAndChildren();

		com.badlogic.gdx.scenes.scene2d.ui.Cell equalWidth = buttonTable.add(startButton);
		equalWidth.pad(10.0F);
		// In portrait each button gets its own row. In landscape, start and quick game share a
		// row.
		if (!landscape)
			equalWidth.table.row();

		com.badlogic.gdx.scenes.scene2d.ui.Cell equalWidth1 = buttonTable.add(quickGameButton);
		equalWidth1.pad(10.0F);
		equalWidth1.table.row();

		com.badlogic.gdx.scenes.scene2d.ui.Cell padTopTen = buttonTable.add(dailyPuzzleButton);
		padTopTen.pad(10.0F);
		// In landscape the daily puzzle button spans both columns under the pair above it.
		if (landscape)
			padTopTen.colspan(2);
	}
}
