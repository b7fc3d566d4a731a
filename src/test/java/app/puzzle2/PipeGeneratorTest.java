/*
 * Lays out boards with PipeGenerator directly for each Difficulty and checks their shape: every
 * open side must pair with an open side inside the board, and dead ends must be able to fall in
 * the last row. generate resets every per-attempt field before each try and retries until a layout
 * succeeds. Fixed seeds make any failure repeat exactly.
 */
package app.puzzle2;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.puzzle.Difficulty;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import org.junit.Test;

public class PipeGeneratorTest {

    /** Sets the generator up as LevelGenerator.generate does and lays out one board. */
    private static PipeGenerator generate(Difficulty difficulty, long seed) {
        PipeGenerator generator = new PipeGenerator();
        // One seeded Random drives both the level settings and the layout, so a seed fixes the
        // whole board.
        generator.random = new Random(seed);
        generator.settings = new PipeGenerator.LevelConfig(difficulty, generator.random);
        for (int attempt = 0; attempt < 1000; attempt++) {
            generator.parentIds = new HashMap<>();
            generator.endGroupIds = new HashSet<>();
            generator.mergedIds = new HashSet<>();
            // Arrays have a margin of one cell on each side (rows + 2 by columns + 2), so
            // neighbour lookups from edge cells stay in bounds. Board cells run from 1 to rows and
            // from 1 to columns.
            generator.pipeBits = new int[generator.settings.rows + 2][generator.settings.columns + 2][4];
            generator.groupIds = new int[generator.settings.rows + 2][generator.settings.columns + 2][4];
            generator.tJunctionCount = 0;
            generator.crossCount = 0;
            generator.endpointCount = 0;
            generator.placedCount = 0;
            generator.nextGroupId = 1;
            // Generation starts at the top-left board cell (1,1). A false result means the layout
            // failed, and all state is reset before the next of up to 1000 attempts.
            if (generator.generateCell(1, 1)) {
                return generator;
            }
        }
        throw new AssertionError("no layout for " + difficulty);
    }

    @Test
    public void everyOpenSideMeetsAnOpenSideOfItsNeighbourOnTheBoard() {
        for (Difficulty difficulty : Difficulty.values()) {
            PipeGenerator generator = generate(difficulty, difficulty.ordinal() + 7);
            int rows = generator.settings.rows, columns = generator.settings.columns;
            int open = 0;
            for (int row = 1; row <= rows; row++) {
                for (int col = 1; col <= columns; col++) {
                    for (int side = 0; side < 4; side++) {
                        if (generator.pipeBits[row][col][side] == 0) {
                            continue;
                        }
                        open++;
                        // The neighbour across a side comes from the offset tables, and its facing
                        // side is (side + 2) % 4. For example, side 1 faces side 3 and side 3
                        // faces side 1.
                        int r = row + PipeGenerator.rowOffsets[side], c = col + PipeGenerator.colOffsets[side];
                        String where = difficulty + " cell " + row + "," + col + " side " + side;
                        assertTrue(where + " points off the board", r >= 1 && r <= rows && c >= 1 && c <= columns);
                        assertNotEquals(where + " faces a closed side", 0, generator.pipeBits[r][c][(side + 2) % 4]);
                    }
                }
            }
            // A board with no open side would pass the loop with nothing checked, so at least one
            // is required.
            assertTrue(difficulty + " board is empty", open > 0);
        }
    }

    @Test
    public void deadEndsAreOfferedDownToTheLastRow() {
        for (Difficulty difficulty : Difficulty.values()) {
            int deadEnds = 0;
            // Five seeds per difficulty, and a single endpoint tile in the last row across them is
            // enough.
            for (long seed = 0; seed < 5; seed++) {
                PipeGenerator generator = generate(difficulty, seed);
                int row = generator.settings.rows;
                for (int col = 1; col <= generator.settings.columns; col++) {
                    if (generator.isEndpointTile(generator.pipeBits[row][col])) {
                        deadEnds++;
                    }
                }
            }
            assertTrue(difficulty + " never ends a pipe in its last row", deadEnds > 0);
        }
    }
}
