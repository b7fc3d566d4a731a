/*
 * Derives repeatable per-level numbers. seed hashes the app package name, the difficulty's text
 * and the level index into a long. startColumn feeds that seed to java.util.Random, so the same
 * inputs always give the same column.
 */
package app.puzzle;

import app.util.Outlines;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SeedGenerator {
    /**
     * dx and dy pair up by index into four unit steps: (1,0), (0,1), (-1,0), (0,-1).
     */
    public static final int[] dx = new int[] {1, 0, -1, 0};
    public static final int[] dy = new int[] {0, 1, 0, -1};
    public Map<Long, int[][]> cache;
    public Game game;

    public SeedGenerator(Game game) {
        this.cache = new HashMap();
        this.game = game;
    }

    public final long seed(Difficulty difficulty, int i) {
        String packageName = this.game.context.getPackageName();
        if (packageName.equals("com.example.puzzle")) {
            packageName = "";
        }
        // String.hashCode yields an int, so the returned long always lies within int range.
        return Outlines.builderOf(packageName).append(difficulty.toString()).append(i).toString().hashCode();
    }

    // Picks a value in [0, 6) whose parity differs from that of i.
    public final int startColumn(Difficulty difficulty, int i) {
        int nextInt = new Random(seed(difficulty, i)).nextInt(6);
        // For i = 3 and nextInt 5, both odd, the result is (5 + 1) % 6 = 0. Because 6 is even,
        // adding one and wrapping always flips parity.
        return i % 2 == nextInt % 2 ? (nextInt + 1) % 6 : nextInt;
    }
}
