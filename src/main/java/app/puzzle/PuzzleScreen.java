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

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen with the puzzle board, background, timer and hint bubble.
 */
public class PuzzleScreen extends Group {
	public final Game game;

	/**
	 * The puzzle itself.
	 */
	public final PipeGrid grid;

	/**
	 * Background sand texture.
	 */
	public final Actor sandBackground;

	public final Actor tilesTopLeft, tilesTopRight, tilesBottom;

	public final Actor shovelImage;

	/**
	 * This is a group that holds all of the puzzle pieces. Scaled according to screen size.
	 */
	public final Actor puzzleGroup;

	public final CounterLabel timerLabel;

	/**
	 * HUD at the top-right corner of the screen.
	 */
	public final GameHud toolbar;

	/**
	 * Bubble telling the player to use the light bulb hint.
	 */
	public final Group hintGroup;

	/**
	 * Bar at the top of the screen behind the timer label.
	 */
	public final Actor wallpaper;

	/**
	 * Top-left corner button that opens the settings.
	 */
	public final Actor cornerButton;

	/**
	 * Settings icon drawn over the corner button.
	 */
	public final Actor settingsButton;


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
			// Timing is reset first: the 10-minute cap and the hint timing in act read startTime and
			// elapsed.
			Game.TimingInfo ti = game.tweenState;
			ti.startTime = System.currentTimeMillis();
			ti.elapsed = 0;
		}

		hintUsed = false;

		sandBackground = new Image(game.localizer.assets.get("sand.jpg", Texture.class));
		tilesBottom = new Image(game.localizer.assets.get("tiles-bottom.png", Texture.class));
		tilesTopLeft = new Image(game.localizer.assets.get("tiles-top-left.png", Texture.class));
		tilesTopRight = new Image(game.localizer.assets.get("tiles-top-right.png", Texture.class));
		shovelImage = new Image(game.localizer.assets.get("shovel.png", Texture.class));
		game.getGameComponent();
		// minWidth is read once here and is the lower bound used in layoutElements.
		minWidth = tilesTopRight.width;

		addActor(sandBackground);
		addActor(tilesBottom);
		addActor(tilesTopLeft);
		addActor(tilesTopRight);
		addActor(shovelImage);

		AdConfig level = game.loadLevel(levelKey);
		grid = new PipeGrid(game, level);
		grid.onSolved = new FinishLevelTask(level, game, levelKey);
		puzzleGroup = grid.build();
		addActor(puzzleGroup);
		// Flow is computed once the grid is built, so the starting water state shows before any
		// move.
		grid.propagateFlow();

		Label.LabelStyle timerLabelStyle = new Label.LabelStyle();
		timerLabelStyle.font = game.localizer.font40;
		wallpaper = new Image(game.localizer.getEmptyTexture());
		game.getGameComponent();
		wallpaper.setColor(WaterFlowApplication.lightColor);
		addActor(wallpaper);

		final String title = game.getLevelTitle(level.label_);
		timerLabel = new CounterLabel(timerLabelStyle) {
			@Override
			public String formatValue(int value) {
				// value is in seconds. For example, 125 gives "2:05 - " followed by the title.
				return String.format("%d:%02d - %s", value / 60, value % 60, title);
			}
		};
		addActor(timerLabel);

		final SettingsScreen settings = new SettingsScreen(game);
		addAction(Asserts.asAction(new ReplyTask(game, settings)));
		// The corner button and the settings icon share this listener, so tapping either one opens
		// settings.
		com.badlogic.gdx.scenes.scene2d.InputListener settingsListener = new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				settings.open();
				return true;
			}
		};
		cornerButton = new Image(game.localizer.assets.get("corner-btn.png", Texture.class));
		cornerButton.addListener(settingsListener);
		addActor(cornerButton);

		settingsButton = new Image(game.localizer.assets.get("settings.png", Texture.class));
		settingsButton.addListener(settingsListener);
		addActor(settingsButton);

		toolbar = new GameHud(game, level, grid);
		addActor(toolbar);

		hintGroup = new Group();
		// The hint bubble starts hidden; only the streak rule in act shows it.
		hintGroup.visible = false;
		{
			Table table = new Table();
			com.badlogic.gdx.scenes.scene2d.ui.Cell c = table.cellDefaults;
			c.padLeft = Value.Fixed.valueOf(25f);
			c.padRight(25);
			com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable background = new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(new com.badlogic.gdx.graphics.g2d.Sprite(game.localizer.getEmptyTexture()));
			game.getGameComponent();
			final com.badlogic.gdx.graphics.Color color = WaterFlowApplication.accentColor;
			background.sprite.setColor(color);
			table.setBackground(background);

			Label.LabelStyle st = new Label.LabelStyle();
			st.font = game.localizer.font32;
			Label label1 = new Label(game.getText(R.string.need_hint), st);
			Label label2 = new Label(game.getText(R.string.click_light_bulb), st);

			com.badlogic.gdx.scenes.scene2d.ui.Cell labelCell = table.add(label1);
			labelCell.padTop(25);
			labelCell.table.row();
			table.add(label2).padBottom(25);

			// Size the table to its preferred width and height.
			if (table.sizeInvalid) {
				table.computeSize();
			}
			table.setWidth(table.tablePrefWidth);
			if (table.sizeInvalid) {
				table.computeSize();
			}
			table.setHeight(table.tablePrefHeight);

			table.setPosition(0, 0);
			Actor triangle = new Image(game.localizer.assets.get("triangle.png", Texture.class));
			triangle.actorColor.set(color);
			triangle.setPosition(table.width, table.height, 20);

			hintGroup.addActor(table);
			hintGroup.addActor(triangle);
			// The group is as wide as the table and as tall as the table plus the triangle.
			hintGroup.setSize(table.width, table.height + triangle.height);
		}
		hintGroup.touchable = Touchable.disabled;
		addActor(hintGroup);

		layoutElements();

		final PauseScreen pause = new PauseScreen(game, level.label_, SAVE_KEY);
		addAction(Asserts.asAction(new ClickTask(game, pause)));

		addListener(new BackKeyInputListener(pause::open));

		// Layout runs again here because this call sets bounds from the game's width and height.
		setBounds(0, 0, game.getWidth(), game.getHeight());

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
			addAction(Asserts.asAction(new SolverTask(this)));
		}

		// last_activity is stored in whole seconds as an int. commit writes synchronously.
		PreferenceManager.getDefaultSharedPreferences(AppContext.get().context).edit()
				.putInt("last_activity", (int) (System.currentTimeMillis() / 1000L)).commit();
		Logger.logEvent(SAVE_KEY, "start", level.label_, 1L);
	}

	@Override
	public void sizeChanged() {
		layoutElements();
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (!grid.solved) {
			// The timer only advances while the grid is unsolved and this screen is game.stage.keyboardFocus.
			if (game.stage.keyboardFocus == this) {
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
		timerLabel.setPosition(wallpaper.getX(1), wallpaper.getY(1), 1);

		// The hint appears after 45 s of elapsed time and hides again after 65 s.
		float hintTime = 45f;

		if (game.tweenState.elapsed > hintTime) {
			int streak;
			AdController progress = game.gameData.saveStore;
			// progress is locked here because ProgressSaver locks the same object while it builds
			// a snapshot.
			synchronized (progress) {
				streak = progress.builder.b_3.streak_;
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
					hintGroup.visible = true;
				}
			}
		}

		if (game.tweenState.elapsed > hintTime + 20) {
			hintGroup.visible = false;
		}
	}

	/**
	 * Called on sizeChanged() and twice during construction.
	 */
	public final void layoutElements() {
		tilesBottom.setPosition(0, -50);
		tilesTopLeft.setPosition(0, height, 10);
		tilesTopRight.setPosition(tilesTopLeft.x + tilesTopLeft.width, height, 10);
		// Math.max keeps this value at least minWidth.
		tilesTopRight.setWidth(Math.max(width - (tilesTopLeft.x + tilesTopLeft.width), minWidth));
		shovelImage.setPosition(0, 0);
		game.getGameComponent();
		// Uniform scale: with width at 1080 and shovelImage.width at 540, both factors become 2.
		shovelImage.scaleY = shovelImage.scaleX = width / shovelImage.width;

		{
			Actor g = puzzleGroup;
			float x = g.width / 2;
			float y = g.height / 2;
			g.originX = x;
			g.originY = y;
		}
		{
			// The orientation with the larger scale wins. The rotated fit swaps the group's sides
			// and allows 80% of the height instead of 75%. For a 1080x1920 game with puzzleGroup.width
			// 600 and height 800: vertical = min(1.62, 1.8) = 1.62 and horizontal = min(1.215, 2.56)
			// = 1.215, so vertical wins.
			float screenWidthFactor = 0.9f;
			float screenHeightFactor = 0.75f;
			float coeffVertical =
					Math.min(game.getWidth() * screenWidthFactor / puzzleGroup.width, game.getHeight() * screenHeightFactor / puzzleGroup.height);
			screenWidthFactor = 0.9f;
			screenHeightFactor = 0.8f;
			float coeffHorizontal =
					Math.min(game.getWidth() * screenWidthFactor / puzzleGroup.height, game.getHeight() * screenHeightFactor / puzzleGroup.width);
			game.getGameComponent();
			if (coeffVertical > coeffHorizontal) {
				// vertical
				puzzleGroup.setRotation(0);
				puzzleGroup.scaleX = puzzleGroup.scaleY = coeffVertical;
				game.getGameComponent();
				puzzleGroup.setPosition(game.getWidth() / 2f, game.getHeight() / 2f, 1);

				sandBackground.setRotation(0);
				sandBackground.setBounds(0, 0, width, height);
				tilesBottom.visible = true;

				// Tile shadows are re-placed after the group's scale changes.
				for (Tile[] tt : this.grid.tiles) {
					for (Tile t : tt) {
						Actor s = t.shadow;
						if (s != null) {
							s.setPosition(t.getX(1) + 0, t.getY(1) - 0, 1);
						}
					}
				}
			} else {
				// horizontal
				puzzleGroup.setRotation(90);
				puzzleGroup.scaleX = puzzleGroup.scaleY = coeffHorizontal;
				// The rotated board is placed at 42.5% of height instead of half.
				puzzleGroup.setPosition(width / 2, height * 0.85f / 2, 1);

				sandBackground.setRotation(90);
				// The sand is rotated 90, so its bounds start at x = width and swap width and height.
				sandBackground.setBounds(width, 0, height, width);
				tilesBottom.visible = false;

				for (Tile[] tt : this.grid.tiles) {
					for (Tile t : tt) {
						Actor s = t.shadow;
						if (s != null) {
							float shift = 0;
							s.setPosition(t.getX(1) - shift, t.getY(1) - shift, 1);
						}
					}
				}
			}
		}

		game.getGameComponent();
		wallpaper.setSize(width, 88);
		wallpaper.setPosition(0, height, 10);
		cornerButton.setPosition(0, height, 10);
		settingsButton.setPosition(cornerButton.getX(1), cornerButton.getY(1), 1);

		toolbar.setPosition(width, height, 18);
		// The hint bubble is offset from the toolbar by half its width and 1.05 times its height.
		hintGroup.setPosition(width - toolbar.width * 0.5f, height - toolbar.height * 1.05f, 18);
	}
}
