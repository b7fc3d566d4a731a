package app.puzzle;

import app.sync.BaseStore;

import com.zalnonex.libpipes.MainActivity;

import i.f.d.c;

import java.util.Map;
import java.util.Objects;

/**
 * Builds a snapshot of progress under its lock, saves it outside the lock, then notifies the
 * activity and posts the ads update to the UI thread.
 */
public final class ProgressSaver implements Runnable {
	public final GameData state;

	@Override
	public final void run() {
		GameData state = this.state;
		BaseStore<ProgressProto> cache = state.cache;
		ProgressState progress = state.progress;
		ProgressProto snapshot;
		synchronized (progress) {
			progress.builder.setStats(progress.stats.toProto());
			progress.builder.setOptions(progress.options.toProto());
			i.f.d.m_2.b builder = progress.builder;
			builder.j();
			ProgressProto proto = (ProgressProto) builder.b_3;
			// Replace the stored entries with the current scores.
			proto.entries = (i.f.d.o.e_2<LevelEntry>) (i.f.d.o.e_2) i.f.d.z.c;
			// Each score becomes a LevelEntry with presence bits 1 (key) and 2 (value). A null key
			// throws.
			for (Map.Entry<String, Integer> entry : progress.scores.entrySet()) {
				i.f.d.m_2.b progressBuilder = progress.builder;
				i.f.d.m_2.b entryBuilder = LevelEntry.newBuilder();
				String key = entry.getKey();
				entryBuilder.j();
				LevelEntry keyed = (LevelEntry) entryBuilder.b_3;
				Objects.requireNonNull(key);
				keyed.bitField |= 1;
				keyed.key = key;
				int value = entry.getValue().intValue();
				entryBuilder.j();
				LevelEntry valued = (LevelEntry) entryBuilder.b_3;
				valued.bitField |= 2;
				valued.value = value;
				progressBuilder.j();
				ProgressProto target = (ProgressProto) progressBuilder.b_3;
				i.f.d.o.e_2<LevelEntry> entries = target.entries;
				// The entry list is replaced by a copy before the add whenever a_4 is false.
				if (!((c) entries).a_4) {
					target.entries = i.f.d.m_2.v(entries);
				}
				((c) target.entries).add((LevelEntry) entryBuilder.h());
			}
			snapshot = progress.builder.h();
		}
		cache.save(snapshot, state.saveCallback);
		GameData.Host host = state.host;
		boolean adsDisabled = !state.progress.adsEnabled();
		ProgressState progress1 = state.progress;
		int bestStreak;
		synchronized (progress1) {
			bestStreak = ((ProgressProto) progress1.builder.b_3).bestStreak;
		}
		MainActivity activity = ((ActivityHost) host).activity;
		activity.onProgressSaved();
		// The multiplication is done in long, so 5 becomes 5000 without int overflow.
		activity.runOnUiThread(new UpdateAdsModeTask(activity, adsDisabled, bestStreak * 1000L));
	}

	public ProgressSaver(GameData state) {
		this.state = state;
	}
}
