/*
 * Builds the corner HUD over the game board: a flipped corner image, a hint icon, an amount icon
 * and a CounterLabel of remaining hints, all sharing one touch listener. The first touch shows the
 * hint tutorial and records that the hint has been used. Later touches on an unsolved grid with
 * hints left flood from a random unconnected start tile, log the hint and bump hintsUsed. With no
 * hints left, a touch opens the store screen instead. act keeps the counter in step with
 * computeRemaining on every frame.
 */
package app.puzzle;

import com.zalnonex.waterflow.WaterFlowApplication;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import analytics.Analytics;
import app.data.proto.GridMessage;
import app.sync.Counter;
import app.game.CounterLabel;
import util.Asserts;

public class GameHud extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {

	public Actor amountButton;

	public final Game game;

	public Actor hintButton;

	public CounterLabel counter;

	public Actor cornerButton;

	public GameHud(final Game game, final AdConfig level, final PipeGrid grid) {
		this.game = game;

		StoreScreen r = new StoreScreen(game);

		// The store screen is built once here and reused by every touch that finds no hints
		// remaining.
		addAction(Asserts.asAction(new ScreenPostRunnable(game, r)));

		com.badlogic.gdx.scenes.scene2d.InputListener hintListener = new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override public boolean touchDown(final com.badlogic.gdx.scenes.scene2d.InputEvent p, final float x, final float y, final int pointer, final int button) {
				AdController progress = game.services.progress;
				boolean d;
				// Progress is read under the AdController's monitor, the same lock that the writes
				// below take.
				synchronized (progress) {
					d = ((PuzzleProgress) progress.builder.b_3).hintUsed_;
				}

				if (!d) {
					// first hint request shows the hint tutorial instead
					AdController store = game.services.progress;
					synchronized (store) {
						i.f.d.m_2.b builder = store.builder;
						builder.j();
						PuzzleProgress state = (PuzzleProgress) builder.b_3;
						// Bit 0x10 and hintUsed_ are set together, under the same lock, before the
						// progress is saved.
						state.bitField |= 0x10;
						state.hintUsed_ = true;
					}

					game.saveProgress();
					LevelScreen k = new LevelScreen(game, LevelScreen.TutorialStep.HINT);

					GameHud.this.addAction(Asserts.asAction(new AddActorTask(game, k)));

					k.show();
				} else if (!grid.solved) {
					if (game.services.progress.computeRemaining() > 0) {
						boolean h = false;

						List<Tile> e = new ArrayList<Tile>();

						// Only start tiles not already in connectedTiles are candidates. For
						// example, with three start points of which one is connected, one of the
						// other two is picked at random.
						for (Pair<Tile, Color> entry : grid.startPoints) {
							if (!grid.connectedTiles.contains(entry.first)) {
								e.add(entry.first);
							}
						}

						// If every start tile is already connected, no flood happens, so nothing
						// is logged or counted.
						if (!e.isEmpty()) {
							Random i = new Random();
							Tile t = e.get(i.nextInt(e.size()));
							grid.flood(t, null, new HashSet<>());
							grid.propagateFlow();

							h = true;
						}

						if (h) {
							Analytics.logEvent(GameScreen.CATEGORY, "hint", level.label_, (long) game.currentLevel.index);
							AdController store = game.services.progress;
							synchronized (store) {
								Counter stats = store.lowCache;
								Asserts.check(true, null);
								GridMessage.Builder builder = stats.statsBuilder;
								// Adds one to the hintsUsed value currently in the stats message,
								// e.g. 4 becomes 5.
								builder.setHintsUsed(((GridMessage) builder.b_3).hintsUsed + 1);
							}

							game.saveProgress();
						}
					} else {
						r.show();
					}
				}
				return true;
			}

		};

		com.badlogic.gdx.graphics.Texture cornerTexture = this.game.localizer.assets.get("corner-btn.png", com.badlogic.gdx.graphics.Texture.class);

		com.badlogic.gdx.graphics.g2d.TextureRegion cornerRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(cornerTexture);
		// Mirrors the corner texture horizontally.
		cornerRegion.flip(true, false);

		cornerButton = new com.badlogic.gdx.scenes.scene2d.ui.Image(cornerRegion);

		cornerButton.addListener(hintListener);
		addActor(cornerButton);

		com.badlogic.gdx.graphics.Texture hintTexture = this.game.localizer.assets.get("hint.png", com.badlogic.gdx.graphics.Texture.class);
		hintButton = new com.badlogic.gdx.scenes.scene2d.ui.Image(hintTexture);
		hintButton.addListener(hintListener);
		addActor(hintButton);

		com.badlogic.gdx.graphics.Texture amountTexture = this.game.localizer.assets.get("amount.png", com.badlogic.gdx.graphics.Texture.class);
		amountButton = new com.badlogic.gdx.scenes.scene2d.ui.Image(amountTexture);
		amountButton.addListener(hintListener);
		addActor(amountButton);

		com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
		style.font = this.game.localizer.font;
		Object defaultColor = Color.WHITE;
		game.getTheme().getClass();
		Color textColor = WaterFlowApplication.textColor;
		style.fontColor = new Color(textColor);

		counter = new CounterLabel(style);
		counter.addListener(hintListener);
		addActor(counter);

		// The group takes the corner image's size, which getPrefWidth and getPrefHeight also
		// report.
		setSize(cornerButton.width, cornerButton.height);
		validate();

		setSize(cornerButton.width, cornerButton.height);
		validate();

		// Align 1 is center. The hint icon centres on the corner's middle, and the amount icon
		// centres on the corner's left edge at mid-height.
		hintButton.setPosition(cornerButton.getX(1), cornerButton.getY(1), 1);
		amountButton.setPosition(cornerButton.x, cornerButton.getY(1), 1);
		counter.setPosition(amountButton.getX(1), amountButton.getY(1), 1);
	}

	@Override public float getPrefHeight() {
		return cornerButton.height;
	}

	@Override public float getPrefWidth() {
		return cornerButton.width;
	}

	@Override public void act(final float delta) {
		super.act(delta);

		int hints = game.services.progress.computeRemaining();

		boolean changed = false;

		// A negative remaining count is shown as 0, e.g. -2 displays 0.
		hints = Math.max(0, hints);

		if (counter.value != hints) {
			counter.value = hints;
			counter.refreshLabel();
			changed = true;
		}

		// Resizing and recentring happen only on a change, since the label's width varies with the
		// number of digits and must stay centred on the amount icon.
		if (changed) {
			counter.setSize(counter.getPrefWidth(), counter.getPrefHeight());
			counter.validate();
			counter.setPosition(amountButton.getX(1), amountButton.getY(1), 1);
		}
	}
}
