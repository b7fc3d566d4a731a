package app.puzzle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LevelQueue {
    public String pendingId = null;
    public Map<String, AdConfig> levels = new ConcurrentHashMap<>(); // all mutations are synchronized on levels

    public Game generator;

    public LevelQueue(Game generator) { this.generator = generator; }

    /**
     * Blocks until the level exists, then removes it so it is handed out only once and the
     * generator builds a replacement.
     */
    public AdConfig takeLevel(String levelId) {
        // Held from the check to the wait, so a level added in between can't be missed; wait
        // releases it.
        synchronized (levels) {
            while (true) {
                if (levels.containsKey(levelId)) {
                    break;
                }

                // Only adventure ids need pendingId, since the generator already lists daily and quick
                // ids.
                if (levelId.startsWith("easy-adventure/") || levelId.startsWith("hard-adventure/")) {
                    pendingId = levelId;
                    levels.notify();
                }
                awaitWork();
            }
            AdConfig level = levels.remove(levelId);
            levels.notify();
            return level;
        }
    }

    /**
     * Wakes one waiter, then waits with no condition or timeout; callers loop and recheck.
     * Interrupts are ignored.
     */
    public final void awaitWork() {
        synchronized (levels) {
            levels.notify();
            try {
                levels.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
