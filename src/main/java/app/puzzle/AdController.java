/*
 * Keeps progress in a PuzzleProgress builder, alongside two Counters rebuilt from its grid and
 * solution and a map of load counts keyed by name. loadConfig must run first: computeRemaining,
 * addCredits and recordLoad use the builder and the counters without a null check, while hideAds
 * and areAdsHidden report a missing builder through Asserts.fail. Every method except the
 * constructor locks on this.
 */
package app.puzzle;

import android.content.Context;

import app.stats.Stats;
import app.sync.ConflictResolver;
import app.sync.Counter;
import checks.Asserts;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class AdController {
    public static final Counter.Config HIGH_CACHE = new Counter.Config(10, Counter.Mode.HIGH);
    public static final Counter.Config LOW_CACHE = new Counter.Config(0, Counter.Mode.LOW);
    public Counter highCache;
    public Counter lowCache;
    public PuzzleProgress.Builder builder;
    public final String adUnitId;
    /**
     * Maps entry names to counts; recordLoad keeps the smallest value given for each id.
     */
    public Map<String, Integer> loadCounts = new TreeMap<>();

    public AdController(Context context, String adUnitId) {
        context.getApplicationContext();
        this.adUnitId = adUnitId;
    }

    public synchronized void loadConfig(PuzzleProgress load, ConflictResolver<PuzzleProgress> resolver) {
        PuzzleProgress existing;
        // A null load with an existing builder changes nothing; a null load with no builder starts
        // from a new builder.
        if (load == null && this.builder != null) {
            return;
        }
        if (this.builder != null) {
            // The counters are written back first, so existing, which is built from the builder,
            // carries their current values into the merge.
            this.builder.setGrid(this.lowCache.toProto());
            this.builder.setSolution(this.highCache.toProto());
            existing = this.builder.h();
            // The resolver must be a ProgressMerger, or the cast throws.
            ProgressMerger progressResolver = (ProgressMerger) resolver;
            this.builder = ((PuzzleProgress) progressResolver.resolve(load, existing)).b();
        } else {
            this.builder = load == null ? PuzzleProgress.newBuilder() : load.b();
        }
        if (!this.builder.b_3.hasBestStreak()) {
            // Whole seconds since the epoch, e.g. 12,345 ms gives 12; it is stored with bit 0x40
            // only when the progress lacks a best streak.
            int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
            this.builder.j();
            PuzzleProgress progress = this.builder.b_3;
            progress.bitField |= 0x40;
            progress.bestStreak_ = nowSeconds;
        }
        // Both counters are rebuilt from the merged builder, replacing the previous objects.
        this.highCache = new Counter(LOW_CACHE, this.adUnitId, this.builder.b_3.getSolution());
        this.lowCache = new Counter(HIGH_CACHE, this.adUnitId, this.builder.b_3.getGrid());
        // loadCounts is not cleared, so names missing from the new entries keep their earlier
        // counts, and a repeated name ends with its last entry's count.
        for (PuzzleRecord entry : Collections.unmodifiableList(this.builder.b_3.entries_)) {
            this.loadCounts.put(entry.name_, entry.count_);
        }
    }

    public synchronized void hideAds() {
        boolean usable = this.builder != null;
        if (!usable) {
            Asserts.fail("builder is null, can't set hide ads");
        }
        // If Asserts.fail returns, the method still leaves without touching the builder.
        if (!usable) {
            return;
        }
        this.builder.j();
        PuzzleProgress progress = this.builder.b_3;
        // Hidden ads are recorded as solved_ together with presence bit 4.
        progress.bitField |= 4;
        progress.solved_ = true;
    }

    public synchronized boolean areAdsHidden() {
        boolean usable = this.builder != null;
        if (!usable) {
            Asserts.fail("builder is null");
        }
        if (!usable) {
            return false;
        }
        return this.builder.b_3.solved_;
    }

    public synchronized Integer getLoadCount(String id) {
        // A null id returns null without calling get, which a naturally ordered TreeMap rejects
        // with NullPointerException.
        return id == null ? null : this.loadCounts.get(id);
    }

    public void recordLoad(String id, int at) {
        Integer count;
        synchronized (this) {
            count = this.loadCounts.get(id);
            // Stores at only when no count exists or at is lower: with 5 stored, at 3 stores 3,
            // while at 7 keeps 5.
            if (count == null || count.intValue() > at) {
                this.loadCounts.put(id, Integer.valueOf(at));
            }
            // When the entry count is a multiple of 25, including 0, lowCache gains 1 on this
            // call.
            if (this.builder.b_3.entries_.size() % 25 == 0) {
                synchronized (this) {
                    this.lowCache.add(1);
                }
            }
        }
    }

    public synchronized int computeRemaining() {
        int moves;
        // With a score the base is score_ - moves_ - 10, otherwise -moves_: score 50 and moves 15
        // give 25, and adding total 8, used 3 and offset 2 gives 32.
        if (!this.builder.b_3.hasScore()) {
            moves = -this.builder.b_3.moves_;
        } else {
            moves = this.builder.b_3.score_ - this.builder.b_3.moves_ - 10;
        }
        Counter counter = this.lowCache;
        int balance = counter.offset;
        Stats.Snapshot stats = counter.stats;
        return moves + (stats.getTotal() - stats.getUsed() + balance);
    }

    public synchronized void addCredits(int amount) {
        int remaining = computeRemaining();
        // A negative balance is made up first before the new amount counts.
        int deficit = remaining < 0 ? -remaining : 0;
        this.lowCache.add(deficit + amount);
    }
}
