package app.puzzle;

import com.zalnonex.waterflow.WaterFlowApplication;

import i.d.a.l.a;
import i.d.a.p.a.b;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import analytics.Analytics;
import app.data.proto.Stats;
import app.data.store.StatsTracker;
import app.game.CounterLabel;
import util.Asserts;

public class GameHud extends i.d.a.p.a.k.w {

	public b amountButton;

	public final Game game;

	public b hintButton;

	public CounterLabel counter;

	public b cornerButton;

	public GameHud(final Game game, final PuzzleScreen screen, final PipeGrid grid) {
		this.game = game;

		StoreScreen r = new StoreScreen(game);

		k(Asserts.asAction(new ScreenPostRunnable(game, r)));

		i.d.a.p.a.g_2 h = new i.d.a.p.a.g_2() {
			@Override public boolean g(final i.d.a.p.a.f_2 p, final float x, final float y, final int pointer, final int button) {
				ProgressStore progress = game.services.progress;
				boolean d;
				synchronized (progress) {
					d = ((SaveState) progress.state.b_3).hintTutorialShown;
				}

				if (!d) {
					// first hint request shows the hint tutorial instead
					ProgressStore store = game.services.progress;
					synchronized (store) {
						i.f.d.m_2.b builder = store.state;
						builder.j();
						SaveState state = (SaveState) builder.b_3;
						state.bitField0 |= 0x10;
						state.hintTutorialShown = true;
					}

					game.saveProgress();
					PuzzleType k = new PuzzleType(game, PuzzleType.Topic.HINT);

					GameHud.this.k(Asserts.asAction(new AddActorTask(game, k)));

					k.show();
				} else if (!grid.solved) {
					if (game.services.progress.getHintCount() > 0) {
						boolean h = false;

						List<Tile> e = new ArrayList<Tile>();

						for (TileEntry entry : grid.startPoints) {
							if (!grid.connectedTiles.contains(entry.tile)) {
								e.add((Tile) entry.tile);
							}
						}

						if (!e.isEmpty()) {
							Random i = new Random();
							Tile t = e.get(i.nextInt(e.size()));
							grid.flood(t, null, new HashSet<>());
							grid.refresh();

							h = true;
						}

						if (h) {
							Analytics.logEvent(GameScreen.CATEGORY, "hint", screen.label, (long) game.currentLevel.index);
							ProgressStore store = game.services.progress;
							synchronized (store) {
								StatsTracker stats = store.stats;
								Asserts.check(true, null);
								Stats.Builder builder = stats.statsBuilder;
								builder.setHintsUsed(((Stats) builder.b_3).hintsUsed + 1);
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
		((WaterFlowApplication.Theme) game.getTheme()).getClass();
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

		int hints = game.services.progress.getHintCount();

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
