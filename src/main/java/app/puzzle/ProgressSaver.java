/*
 * Writes the shared puzzle progress to storage and then tells the main activity about the save.
 * run first edits the AdController's builder under its lock: the two caches go in as grid and
 * solution, the entries list is rebuilt from loadCounts, and a PuzzleProgress snapshot is built.
 * It saves that snapshot through the cache with saveCallback outside the lock, reads bestStreak
 * under the lock again, and posts an AdsConfigRunnable to the UI thread.
 */
package app.puzzle;

import app.sync.BaseStore;

import com.zalnonex.libpipes.MainActivity;

import i.f.d.c;

import java.util.Map;
import java.util.Objects;

public final class ProgressSaver implements Runnable {
	public final GameData state;

	@Override
	public final void run() {
		GameData state = this.state;
		BaseStore<PuzzleProgress> cache = state.cache;
		AdController progress = state.saveStore;
		PuzzleProgress snapshot;
		// The puzzle screen's streak update locks the same AdController, so the two edits to the
		// builder do not interleave.
		synchronized (progress) {
			progress.builder.setGrid(progress.lowCache.toProto());
			progress.builder.setSolution(progress.highCache.toProto());
			i.f.d.m_2.b builder = progress.builder;
			builder.j();
			PuzzleProgress proto = (PuzzleProgress) builder.b_3;
			// Replace the stored entries with the current scores.
			proto.entries_ = (i.f.d.o.e_2<PuzzleRecord>) (i.f.d.o.e_2) i.f.d.z.c;
			// Each score becomes a PuzzleRecord with presence bits 1 (key) and 2 (value). A null key
			// throws.
			for (Map.Entry<String, Integer> entry : progress.loadCounts.entrySet()) {
				i.f.d.m_2.b progressBuilder = progress.builder;
				i.f.d.m_2.b entryBuilder = PuzzleRecord.newBuilder();
				String key = entry.getKey();
				entryBuilder.j();
				PuzzleRecord keyed = (PuzzleRecord) entryBuilder.b_3;
				Objects.requireNonNull(key);
				keyed.bitField |= 1;
				keyed.name_ = key;
				int value = entry.getValue().intValue();
				entryBuilder.j();
				PuzzleRecord valued = (PuzzleRecord) entryBuilder.b_3;
				valued.bitField |= 2;
				valued.count_ = value;
				progressBuilder.j();
				PuzzleProgress target = (PuzzleProgress) progressBuilder.b_3;
				i.f.d.o.e_2<PuzzleRecord> entries = target.entries_;
				if (!((c) entries).a_4) {
					target.entries_ = i.f.d.m_2.v(entries);
				}
				((c) target.entries_).add((PuzzleRecord) entryBuilder.h());
			}
			snapshot = progress.builder.h();
		}
		// Saving outside the lock keeps storage work from blocking other users of the builder.
		cache.save(snapshot, state.saveCallback);
		GameData.Host host = state.host;
		boolean adsDisabled = !state.saveStore.areAdsHidden();
		AdController progress1 = state.saveStore;
		int bestStreak;
		synchronized (progress1) {
			bestStreak = progress1.builder.b_3.bestStreak_;
		}
		MainActivity activity = ((MainActivityCallback) host).activity;
		activity.onProgressSaved();
		// The streak is scaled as a long, so 7 becomes 7000L.
		activity.runOnUiThread(new AdsConfigRunnable(activity, adsDisabled, bestStreak * 1000L));
	}

	public ProgressSaver(GameData state) {
		this.state = state;
	}
}
