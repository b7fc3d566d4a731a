package app.puzzle;

import com.zalnonex.waterflow.WaterFlowApplication;

import i.d.a.l.a;
import i.d.a.p.a.b;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import analytics.Analytics;
import app.data.proto.GridMessage;
import app.sync.Counter;
import app.game.CounterLabel;
import util.Asserts;

public class GameHud extends i.d.a.p.a.k.w {

	public b amountButton;

	public final Game game;

	public b hintButton;

	public CounterLabel counter;

	public b cornerButton;

	public GameHud(final Game game, final AdConfig level, final PipeGrid grid) {
		this.game = game;

		StoreScreen r = new StoreScreen(game);

		k(Asserts.asAction(new ScreenPostRunnable(game, r)));

		i.d.a.p.a.g_2 h = new i.d.a.p.a.g_2() {
			@Override public boolean g(final i.d.a.p.a.f_2 p, final float x, final float y, final int pointer, final int button) {
				AdController progress = game.services.progress;
				boolean d;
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
						state.bitField |= 0x10;
						state.hintUsed_ = true;
					}

					game.saveProgress();
					LevelScreen k = new LevelScreen(game, LevelScreen.TutorialStep.HINT);

					GameHud.this.k(Asserts.asAction(new AddActorTask(game, k)));

					k.show();
				} else if (!grid.solved) {
					if (game.services.progress.computeRemaining() > 0) {
						boolean h = false;

						List<Tile> e = new ArrayList<Tile>();

						for (Pair<Tile, a> entry : grid.startPoints) {
							if (!grid.connectedTiles.contains(entry.first)) {
								e.add((Tile) entry.first);
							}
						}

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

		i.d.a.l.k_2 t = this.game.localizer.assets.r("corner-btn.png", i.d.a.l.k_2.class);

		i.d.a.l.q.n n = new i.d.a.l.q.n(t);
		n.a(true, false);

		cornerButton = new i.d.a.p.a.k.d_2(n);

		cornerButton.l(h);
		W(cornerButton);

		i.d.a.l.k_2 p = this.game.localizer.assets.r("hint.png", i.d.a.l.k_2.class);
		hintButton = new i.d.a.p.a.k.d_2(p);
		hintButton.l(h);
		W(hintButton);

		i.d.a.l.k_2 i = this.game.localizer.assets.r("amount.png", i.d.a.l.k_2.class);
		amountButton = new i.d.a.p.a.k.d_2(i);
		amountButton.l(h);
		W(amountButton);

		i.d.a.p.a.k.g_2.a style = new i.d.a.p.a.k.g_2.a();
		style.a = this.game.localizer.font;
		Object defaultColor = a.e;
		game.getTheme().getClass();
		a textColor = WaterFlowApplication.textColor;
		style.b = new a(textColor);

		counter = new CounterLabel(style);
		counter.l(h);
		W(counter);

		O(cornerButton.k, cornerButton.l_3);
		g();

		O(cornerButton.k, cornerButton.l_3);
		g();

		hintButton.M(cornerButton.w(1), cornerButton.x(1), 1);
		amountButton.M(cornerButton.i_3, cornerButton.x(1), 1);
		counter.M(amountButton.w(1), amountButton.x(1), 1);
	}

	@Override public float c() {
		return cornerButton.l_3;
	}

	@Override public float f() {
		return cornerButton.k;
	}

	@Override public void j(final float delta) {
		super.j(delta);

		int hints = game.services.progress.computeRemaining();

		boolean changed = false;

		hints = Math.max(0, hints);

		if (counter.value != hints) {
			counter.value = hints;
			counter.refreshLabel();
			changed = true;
		}

		if (changed) {
			counter.O(counter.f(), counter.c());
			counter.g();
			counter.M(amountButton.w(1), amountButton.x(1), 1);
		}
	}
}
