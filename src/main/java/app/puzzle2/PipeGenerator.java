package app.puzzle2;

import android.annotation.SuppressLint;

import app.puzzle.Difficulty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Generates random pipe layouts with constraints.
 */
@SuppressLint("UseSparseArrays")
public class PipeGenerator {

    /**
     * Row offset of each of the four directions (north, west, south, and east).
     */
    public static final int[] rowOffsets = { -1, 0, 1, 0 };

    /**
     * Column offset of each of the four directions (north, west, south, and east).
     */
    public static final int[] colOffsets = { 0, -1, 0, 1 };

    /**
     * List of all color codes.
     */
    public static final List<Character> colors = Arrays.asList('R', 'Y', 'B', 'G', 'O', 'P');

    /**
     * All tiles that are allowed to appear. Each tile holds, per side
     * (north, west, south, and east), a bitmask of the sides it is
     * connected to. A dead end is connected to itself.
     */
    public static final int[][] pipeTiles = new int[][] {
            { 1, 0, 0, 0 }, { 0, 2, 0, 0 }, { 0, 0, 4, 0 }, { 0, 0, 0, 8 },
            { 2, 1, 0, 0 }, { 0, 4, 2, 0 }, { 0, 0, 8, 4 }, { 8, 0, 0, 1 },
            { 4, 0, 1, 0 }, { 0, 8, 0, 2 }, { 4, 8, 1, 2 }, { 6, 5, 3, 0 },
            { 10, 9, 0, 3 }, { 12, 0, 9, 5 }, { 0, 12, 10, 6 },
    };

    /**
     * Main level parameters, depending on the difficulty.
     */
    public static class LevelConfig {

        /**
         * Dimensions of the grid in tiles.
         */
        public int rows = 8, columns = 8;

        /**
         * Maximum number of T junctions.
         */
        public int maxTJunctions = 1;

        /**
         * Maximum number of straight-crossing joints.
         */
        public int maxCrosses = 20;

        /**
         * Half of the number of dead ends aimed for,
         * on top of the maximum number of T junctions.
         */
        public int endpointFactor = 3;

        /**
         * Difficulty specific probability.
         */
        public double probability = 0;

        /**
         * Chooses the level parameters for the given difficulty.
         */
        public LevelConfig(Difficulty difficulty, Random random) {

            // Set level preferences based on difficulty.
            switch (difficulty.ordinal()) {
                // Each case sets the grid size and draws the caps at random. Ordinals beyond 3
                // throw.
                case 0:
                    columns = 4;
                    rows = 6;
                    endpointFactor = random.nextInt(2) + 2;
                    maxCrosses = random.nextInt(2) + 1;
                    maxTJunctions = random.nextInt(2);
                    probability = 0.8 + random.nextDouble() * 0.2;
                    break;
                case 1:
                    columns = 5;
                    rows = 7;
                    endpointFactor = random.nextInt(3) + 3;
                    maxCrosses = random.nextInt(3) + 3;
                    maxTJunctions = random.nextInt(3);
                    probability = 0.5 + random.nextDouble() * 0.5;
                    break;
                case 2:
                    columns = 6;
                    rows = 8;
                    endpointFactor = random.nextInt(4) + 3;
                    // Example: the 6x8 grid gives nextInt(48)/2 + 5, a cap of 5 to 28 crosses. The
                    // 7x9 case below gives 7 to 38.
                    maxCrosses = random.nextInt(columns * rows) / 2 + 5;
                    maxTJunctions = random.nextInt(4);
                    probability = random.nextDouble();
                    break;
                case 3:
                    columns = 7;
                    rows = 9;
                    endpointFactor = random.nextInt(3) + 4;
                    maxCrosses = random.nextInt(columns * rows) / 2 + 7;
                    maxTJunctions = random.nextInt(4);
                    probability = 0;
                    break;
                default: throw new RuntimeException();
            }
        }
    }

    /**
     * Transient values for simple search.
     */
    public static class SearchState {

        /**
         * Two dimensional array of bools to indicate which cells were visited.
         */
        public boolean[][] visited;

        /**
         * Number of visited cells.
         */
        public int visitedCount;

        /**
         * Number of steps taken; the search is aborted after 1000.
         */
        public int steps;

        /**
         * Flag to indicate whether the current tile has jump projected from the last tile.
         */
        public boolean jumpPending;

        /**
         * Row of the projected jump destination.
         */
        public int jumpRow;

        /**
         * Column of the projected jump destination.
         */
        public int jumpCol;

        /**
         * Direction of jump destination, which is useful to only
         * jump on unvisited sides of 3-way junctions.
         */
        public int jumpDir;

        /**
         * Color that this search must adhere to.
         */
        public char color;
    }

    /**
     * Random number generator.
     */
    public Random random;

    /**
     * Main level parameters, depending on the difficulty.
     */
    public LevelConfig settings;

    /**
     * Counter for the next maze group ID. Group member cells
     * will always hold an ID of said group.
     */
    public int nextGroupId;

    /**
     * Set of all group IDs that represent a dead end.
     */
    public Set<Integer> endGroupIds;

    /**
     * Set of all group IDs that touch a side connected
     * to more than one other side.
     */
    public Set<Integer> mergedIds;

    /**
     * Number of 3-way intersection tiles.
     */
    public int tJunctionCount;

    /**
     * Number of 4-way intersection tiles.
     */
    public int crossCount;

    /**
     * Number of 1-way dead end pipe tiles.
     */
    public int endpointCount;

    /**
     * Number of cells fixed so far.
     */
    public int placedCount;

    /**
     * Three-dimensional matrix of directional pipe values.
     */
    public int[][][] pipeBits;

    /**
     * Three-dimensional matrix of color code values.
     */
    public char[][][] colorCodes;

    /**
     * Two-dimensional matrix of cell statuses, indicating
     * pipe tiles that are fixed and therefore are not
     * rotated during the search.
     */
    public boolean[][] fixedCells;

    /**
     * matrix of group IDs of cell sides.
     * Row and column 0 is reserved for bounds outside the tiles.
     */
    public int[][][] groupIds;

    /**
     * Map of each group ID to its parent group.
     * Useful to create a hierarchal structure that allows
     * iteratively finding each ID's root.
     */
    public Map<Integer, Integer> parentIds;

    /**
     * Recursively fixes random dead end tiles of the given color
     * until a search connects all cells of its path.
     * @param color Color of the path.
     * @return Whether the path could be connected.
     */
    public final boolean canFinishColor(char color) {

        // Count the cells that carry the color on two sides.
        int total = 1;
        for (int i = 0; i < colorCodes.length; i++) {
            for (int k = 0; k < colorCodes[i].length; k++) {
                int count = 0;
                for (int n = 0; n < 4; n++) {
                    if (colorCodes[i][k][n] == color) {
                        count++;
                    }
                }
                // A pass-through cell carries the color on two sides and adds 1. A cross carrying
                // it on all four sides adds 2, matching the two times the search may enter it. The
                // initial 1 stands for the start cell, which the search counts while the final
                // dead end is not counted; lowercase sides are not counted here.
                total += count / 2;
            }
        }

        // If no cell carries the color, there is nothing to connect.
        if (total == 1) {
            return true;
        }

        // Search from each side marked with the lowercase color.
        SearchState state = new SearchState();
        state.color = color;
        state.visited = new boolean[settings.rows + 2][settings.columns + 2];
        state.visitedCount = 0;
        state.jumpPending = false;
        state.steps = 0;
        int found = -1;
        char lowerColor = Character.toLowerCase(color);
        for (int i = 0; i < colorCodes.length; i++) {
            for (int k = 0; k < colorCodes[i].length; k++) {
                for (int n = 0; n < 4; n++) {
                    if (colorCodes[i][k][n] == lowerColor) {
                        // Every lowercase side starts a search with the same state, so found keeps
                        // only the last result and the step budget runs across all of them.
                        found = findPathLength(i, k, null, state);
                    }
                }
            }
        }

        // If the search covered every cell of the path then we're done!
        if (total == found) {
            return true;
        }

        // Find all unfixed dead ends that carry the color.
        ArrayList<Integer> endpoints = new ArrayList<>();
        for (int i = 1; i <= settings.rows; i++) {
            for (int k = 1; k <= settings.columns; k++) {
                if (isEndpointTile(pipeBits[i][k]) && !fixedCells[i][k]) {
                    for (int n = 0; n < 4; n++) {
                        if (colorCodes[i][k][n] == lowerColor || colorCodes[i][k][n] == color)
                        {
                            // Cells are encoded row-major from 0. Example with columns = 4: cell
                            // (2, 3) becomes 2 + 4 = 6, and the lines below decode 6 back to row
                            // 6/4+1 = 2, column 6%4+1 = 3. A cell is added once per matching side.
                            endpoints.add(k - 1 + settings.columns * (i - 1));
                        }
                    }
                }
            }
        }
        if (endpoints.isEmpty()) {
            return false;
        }

        // Choose a random endpoint.
        int choice = endpoints.get(random.nextInt(endpoints.size()));
        int row = (choice / settings.columns) + 1;
        int col = (choice % settings.columns) + 1;

        // Fix this tile and try again.
        fixedCells[row][col] = true;
        placedCount++;
        // Each call fixes one more dead end, and the call returns false once none are left
        // unfixed, so the recursion ends.
        return canFinishColor(color);
    }

    /**
     * Recursively finds the length of the path starting from a specific
     * position.
     * @param row       Row position.
     * @param col       Column position.
     * @param in        Incoming directional index.
     * @return Number of cells in the path, or Integer.MAX_VALUE if none was found.
     */
    public final int findPathLength(int row, int col, Integer in, SearchState state) {

        // The budget counts every call made with this state, jumps included. Exceeding it yields
        // Integer.MAX_VALUE, which never equals the expected total, so the caller fixes another
        // dead end and retries.
        if (++state.steps > 1000) {
            return Integer.MAX_VALUE;
        }

        if (row < 1 || row > settings.rows || col < 1 || col > settings.columns) {
            return Integer.MAX_VALUE;
        }
        if (in != null) {
            if (isCrossTile(pipeBits[row][col])) {
                // A cross carries two independent runs, so only the entering side's color must
                // match. Other tiles must have every colored side ('\0' meaning uncolored) in the
                // search color.
                if (colorCodes[row][col][in] != state.color) {
                    return Integer.MAX_VALUE;
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    if (colorCodes[row][col][i] > '\0' && colorCodes[row][col][i] != state.color) {
                        return Integer.MAX_VALUE;
                    }
                }
            }
        }
        // A cross may be entered twice, once per straight run through it. Any other cell may be
        // entered only once, which stops the walk from looping.
        if (state.visited[row][col] && !isCrossTile(pipeBits[row][col])) {
            return Integer.MAX_VALUE;
        }

        if (isEndpointTile(pipeBits[row][col]) && in != null) {
            // An unfixed dead end matches in any orientation, since it could be rotated to face
            // the incoming side. A fixed one must already be open on that side.
            if (fixedCells[row][col] && pipeBits[row][col][in] == 0) {
                return Integer.MAX_VALUE;
            } else {
                if (state.jumpPending) {
                    state.jumpPending = false;
                    // A dead end reached with a branch still pending resumes the walk from the
                    // other branch of the junction. The flag is cleared first so that branch can
                    // record its own jump.
                    int length = findPathLength(state.jumpRow, state.jumpCol, state.jumpDir, state);
                    return length;
                } else {
                    // The dead end itself is never marked, so this is the start cell plus the
                    // cells in between.
                    return state.visitedCount;
                }
            }
        }

        state.visited[row][col] = true;
        state.visitedCount++;

        // Number of orientations to try for this tile.
        int rotations;
        if (fixedCells[row][col]) {
            rotations = 1;
        } else if (isEndpointTile(pipeBits[row][col])) {
            rotations = 4;
        } else if (isCrossTile(pipeBits[row][col])) {
            rotations = 1;
        } else if (isStraightTile(pipeBits[row][col])) {
            rotations = 2;
        } else if (isTJunction(pipeBits[row][col]) || countOpenSides(pipeBits[row][col]) == 2) {
            rotations = 4;
        } else {
            // No tile in pipeTiles reaches this; any shape outside the ones above is rejected.
            throw new RuntimeException();
        }

        boolean isTJunction = isTJunction(pipeBits[row][col]);
        int minPathLength = Integer.MAX_VALUE;
        for (int k = 0; k < rotations; k++) {
            // The tile is rotated in place before each try, so the first orientation tried is
            // already one step on. After `rotations` steps every tile kind here is back in its
            // starting orientation (a straight repeats after two), so the grid is unchanged once
            // the loop ends.
            if (rotations > 1) {
                int[] eastBits = pipeBits[row][col];
                int[] newEastBits = new int[4];
                for (int n = 0; n < 4; n++) {
                    for (int m = 0; m < 4; m++) {
                        if ((eastBits[n] & 1 << m) > 0) {
                            // Turns the tile one quarter step: every side index and every
                            // connection bit moves from d to (d+1)%4, so north goes to west.
                            // Example: the dead end {1,0,0,0} becomes {0,2,0,0}. The colors below
                            // shift the same way so they stay with their sides.
                            newEastBits[(n + 1) % 4] |= 1 << ((m + 1) % 4);
                        }
                    }
                }
                for (int m = 0; m < 4; m++) {
                    eastBits[m] = newEastBits[m];
                }
                char color = colorCodes[row][col][3];
                for (int n = 2; n >= 0; n--) {
                    colorCodes[row][col][(n + 1) % 4] = colorCodes[row][col][n];
                }
                colorCodes[row][col][0] = color;
            }
            // The starting cell tries all four sides. Later cells only follow the side they were
            // entered through.
            for (int i = in == null ? 0 : in; i < (in == null ? 4 : in + 1); i++) {
                for (int n = 0; n < 4; n++) {
                    if ((pipeBits[row][col][i] & 1 << n) > 0) {
                        if (isTJunction) {
                            for (int m = n + 1; m < 4; m++) {
                                if ((pipeBits[row][col][i] & 1 << m) > 0) {
                                    // When a side leads to two others, the first is walked now and
                                    // the later one is saved as the pending jump. jumpDir is the
                                    // side of that neighbor that faces back into this tile. Only
                                    // one jump is held, so a later junction replaces it.
                                    state.jumpPending = true;
                                    state.jumpRow = row + rowOffsets[m];
                                    state.jumpCol = col + colOffsets[m];
                                    state.jumpDir = (m + 2) % 4;
                                }
                            }
                        }
                        int length = findPathLength(row + rowOffsets[n], col + colOffsets[n], (n + 2) % 4, state);
                        minPathLength = Math.min(minPathLength, length);
                        // Only the lowest-numbered connected side is walked directly. For a dead
                        // end that is its own side, which leads out of the tile.
                        break;
                    }
                }
            }
        }

        // Undo the marking so sibling orientations and branches see the same state.
        state.visited[row][col] = false;
        state.visitedCount--;
        return minPathLength;
    }

    /**
     * Randomly places pipes in a row-first manner.
     * @param row   Row of the current cell.
     * @param col   Column of the current cell.
     * @return Whether maze creation is successful.
     */
    public final boolean generateCell(int row, int col) {

        // These reads happen before the overflow checks, so groupIds needs rows + 2 rows and
        // columns + 2 columns, with row 0 and column 0 as the outside border.
        int northGroup = findRoot(groupIds[row - 1][col][2]);
        int westGroup = findRoot(groupIds[row][col - 1][3]);

        // If overflowing, then the generation process is complete.
        if (row == settings.rows + 1) {
            return true;
        }

        // If reached the row end, continue to maze generation from the next row.
        if (col == settings.columns + 1) {
            // Past the last column, an open east side of the previous cell would lead off the
            // grid.
            if (westGroup > 0) {
                return false;
            }
            return generateCell(row + 1, 1);
        }

        // Create a pool of candidate pipe tiles.
        ArrayList<int[]> validTiles = new ArrayList<>(), priorityTiles = new ArrayList<>();
        for (int[] tile : pipeTiles) {
            // A positive neighbor group means a pipe enters this side, so the tile must be open
            // there. Zero means closed, so the tile must not be open there, and a negative value
            // allows either. The last row may not open south. A group already in mergedIds may not
            // branch again, and two such groups may not be joined.
            if (     (tile[0] != 0 || northGroup <= 0)
                    && (tile[1] != 0 || westGroup <= 0)
                    && (tile[0] <= 0 || northGroup != 0)
                    && (tile[1] <= 0 || westGroup != 0)
                    && (tile[2] <= 0 || row != settings.rows)
                    && (!isMultiBit(tile[0]) || !mergedIds.contains(northGroup))
                    && (!isMultiBit(tile[1]) || !mergedIds.contains(westGroup))
                    && ((tile[0] & 2) <= 0 || !mergedIds.contains(northGroup) || !mergedIds.contains(westGroup)))
            {

                boolean priority = false;
                int weight = 0;
                if (isTJunction(tile)) {
                    weight = settings.maxTJunctions - tJunctionCount;
                    priority = true;
                }
                if (isCrossTile(tile)) {
                    weight = settings.maxCrosses - crossCount;
                    priority = true;
                }
                if (isEndpointTile(tile)) {
                    weight = settings.maxTJunctions + (settings.endpointFactor * 2 - endpointCount);
                    priority = true;
                }
                if (priority) {
                    if (random.nextDouble()
                            < (double)weight / ((settings.rows - row + 1) * settings.columns - (col - 1)))
                    {
                        priorityTiles.add(tile);
                    }
                } else {
                    validTiles.add(tile);
                }
            }
        }

        // Shuffle both lists and merge them.
        Collections.shuffle(priorityTiles, random);
        Collections.shuffle(validTiles, random);
        ArrayList<int[]> addList = new ArrayList<>();
        addList.addAll(priorityTiles);
        addList.addAll(validTiles);

        // Tries each of the valid pipes. If no solution
        // was found, backtracking should occur.
        Map<Integer, Integer> parentBackup = new HashMap<>();
        Set<Integer> addedMergedIds = new HashSet<>(), addedEndIds = new HashSet<>();
        for (int[] tile : addList) {

            // Reset the records of the previous iteration's changes.
            parentBackup.clear();
            addedMergedIds.clear();
            addedEndIds.clear();

            // Place the tile and its incoming groups.
            for (int i = 0; i < 4; i++) {
                pipeBits[row][col][i] = tile[i];
            }

            groupIds[row][col][0] = northGroup;
            groupIds[row][col][1] = westGroup;

            // If the tile connects its north and west sides, then these
            // groups must be merged. Skip the tile if they are the same
            // group, both merged groups, or two dead ends of a short path.
            if ((tile[0] & 2) > 0) {
                if (northGroup == westGroup
                        || mergedIds.contains(northGroup) && mergedIds.contains(westGroup)) {
                    continue;
                }

                // Let the smaller of the two IDs be the root.
                int actualId = northGroup;
                int rootId = Math.min(northGroup, westGroup);

                // Both IDs are already roots, so only the larger one is re-pointed at the smaller.
                // The backup maps it to itself, which findRoot treats as a root, so putAll undoes
                // the merge.
                if (actualId != rootId) {
                    parentIds.put(actualId, rootId);
                    parentBackup.put(actualId, actualId);
                } else {
                    parentIds.put(westGroup, rootId);
                    parentBackup.put(westGroup, westGroup);
                }

                // If both groups are dead ends, joining them closes the path.
                // Abort after undoing the merge if that path is too short.
                if (endGroupIds.contains(northGroup) && endGroupIds.contains(westGroup)) {
                    // countGroupSize counts sides, so the joined path must span at least rows +
                    // columns sides; on a 6x4 grid that is 10.
                    if (countGroupSize(northGroup) < settings.columns + settings.rows) {
                        parentIds.putAll(parentBackup);
                        continue;
                    }
                }
                if (!mergedIds.contains(rootId) && (
                        mergedIds.contains(northGroup) || mergedIds.contains(westGroup))) {
                    mergedIds.add(rootId);
                    addedMergedIds.add(rootId);
                }
                if (!endGroupIds.contains(rootId) && (
                        endGroupIds.contains(northGroup) || endGroupIds.contains(westGroup))) {
                    endGroupIds.add(rootId);
                    addedEndIds.add(rootId);
                }
            }

            // If the tile connects its south and east sides, then
            // both sides start a new group.
            if (tile[2] == 8) {
                groupIds[row][col][2] = groupIds[row][col][3] = nextGroupId;
                nextGroupId++;
            }

            // If the tile is a dead end open to the south, then start
            // a new dead end group on its south side and clear its east side.
            else if (isEndpointTile(tile) && tile[2] > 0) {
                // South is assigned right after being cleared, so only east ends up closed.
                groupIds[row][col][3] = groupIds[row][col][2] = 0;
                groupIds[row][col][2] = nextGroupId;
                endGroupIds.add(nextGroupId);
                nextGroupId++;
            }

            // Similar to the previous condition, only for dead ends open to the east.
            else if (isEndpointTile(tile) && tile[3] > 0) {
                groupIds[row][col][3] = groupIds[row][col][2] = 0;
                groupIds[row][col][3] = nextGroupId;
                endGroupIds.add(nextGroupId);
                nextGroupId++;
            }

            // If the tile is a dead end open to the north or west, then
            // it ends the group on that side.
            else if (isEndpointTile(tile)) {
                groupIds[row][col][3] = groupIds[row][col][2] = 0;

                // If that group already ends elsewhere and the
                // resulting path is too short, then abort.
                boolean cycle = false;
                int[] innerIds = { northGroup, westGroup };
                for (int i = 0; i < innerIds.length; i++) {
                    if (innerIds[i] > 0) {
                        // The first dead end on a group marks it, and a second one closes the
                        // path, which is rejected if the path is too short. A north-facing dead
                        // end requires a closed west side and vice versa, so at most one of these
                        // IDs is positive.
                        if (!endGroupIds.contains(innerIds[i])) {
                            endGroupIds.add(innerIds[i]);
                            addedEndIds.add(innerIds[i]);
                        } else if (countGroupSize(innerIds[i]) < settings.columns + settings.rows) {
                            cycle = true;
                        }
                    }
                }
                if (cycle) {
                    continue;
                }
            }

            // Otherwise, each open south or east side takes the lowest
            // root group of the north and west sides it connects to.
            else {
                for (int i = 2; i <= 3; i++) {
                    if (tile[i] == 0) {
                        groupIds[row][col][i] = 0;
                    } else {
                        ArrayList<Integer> innerIds = new ArrayList<>();
                        for (int k = 0; k <= 1; k++) {
                            if ((tile[i] & (1 << k)) > 0) {
                                // Reads the facing side of the north or west neighbor: for k = 0
                                // the south side of the cell above, for k = 1 the east side of the
                                // left cell.
                                innerIds.add(groupIds[row + rowOffsets[k]][col + colOffsets[k]][(k + 2) % 4]);
                            }
                        }
                        int rootId = Integer.MAX_VALUE;
                        for (int k : innerIds) {
                            rootId = Math.min(rootId, findRoot(k));
                        }
                        groupIds[row][col][i] = rootId;
                    }
                }
            }

            // If the north or west side connects to more than one
            // side, then add its group to the merged groups set.
            if (isMultiBit(tile[0])) {
                mergedIds.add(northGroup);
                addedMergedIds.add(northGroup);
            }
            if (isMultiBit(tile[1])) {
                mergedIds.add(westGroup);
                addedMergedIds.add(westGroup);
            }

            // Update counters that previously counted each type.
            if (isTJunction(tile)) {
                tJunctionCount++;
            }
            if (isCrossTile(tile)) {
                crossCount++;
            }
            if (isEndpointTile(tile)) {
                endpointCount++;
            }

            // Generate next tile recursively. If no solution was found,
            // then undo this tile's changes before trying the next one.
            if (generateCell(row, col + 1)) {
                return true;
            }
            // Restoring the parent backup, then dropping only the IDs this tile added, returns the
            // groups and counters to their state before the tile.
            parentIds.putAll(parentBackup);
            mergedIds.removeAll(addedMergedIds);
            endGroupIds.removeAll(addedEndIds);
            if (isTJunction(tile)) {
                tJunctionCount--;
            }
            if (isCrossTile(tile)) {
                crossCount--;
            }
            if (isEndpointTile(tile)) {
                endpointCount--;
            }
        }

        // If no valid tile is ready, then the generation has failed.
        return false;
    }

    /**
     * Counts the number of cells that share the given group ID.
     * @param groupId   Group ID to be counted.
     * @return Number of cells that contain the group ID in any of their sides.
     */
    public final int countGroupSize(int groupId) {
        // Counts each side whose root matches, not each cell, so a cell the group passes through
        // adds 2.
        int rootId = findRoot(groupId);
        int count = 0;
        for (int i = 1; i <= settings.rows; i++) {
            for (int k = 1; k <= settings.columns; k++) {
                for (int n = 0; n < 4; n++) {
                    if (findRoot(groupIds[i][k][n]) == rootId) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Finds the individual groups and their respective
     * member counts.
     *
     * @return The sizes of the groups.
     */
    public final Collection<Integer> getGroupSizes() {
        HashMap<Integer, Integer> sizeMap = new HashMap<>();
        for (int i = 1; i <= settings.rows; i++) {
            for (int k = 1; k <= settings.columns; k++) {
                for (int n = 0; n < 4; n++) {
                    // Keys are the stored IDs, not their roots, so merged groups are tallied
                    // separately. 0, the closed-side marker, is removed below.
                    increment(sizeMap, groupIds[i][k][n]);
                }
            }
        }
        sizeMap.remove(0);
        return sizeMap.values();
    }

    /**
     * Recursively finds the relevant group identifier.
     * @param groupId   The group ID to find.
     * @return The root ID index.
     */
    public final int findRoot(int groupId) {
        // There is no path compression: only roots are ever re-pointed, which keeps the
        // backup-and-putAll undo in generateCell valid. A missing entry or a self-parent marks a
        // root.
        Integer parentId = parentIds.get(groupId);
        if (parentId == null || parentId == groupId) {
            return groupId;
        }
        return findRoot(parentId);
    }

    /**
     * Increment the integer value of some key in a map.
     * @param map   Map to be incremented.
     * @param key   Key whose value shall be incremented.
     */
    public final void increment(Map<Integer, Integer> map, Integer key) {
        Integer value = map.get(key);
        if (value == null) {
            value = 0;
        }
        map.put(key, value + 1);
    }

    /**
     * Tests whether this tile is a cross tile (+).
     * @param eastBits  Pipe bits.
     * @return Whether this tile is a cross tile (+)
     */
    public final boolean isCrossTile(int[] eastBits) {
        return eastBits[0] == 4 && eastBits[2] == 1 && eastBits[1] == 8 && eastBits[3] == 2;
    }

    /**
     * Tests whether this tile is a dead end tile.
     * @param eastBits  Pipe bits.
     * @return Whether this tile is a dead end tile
     */
    public final boolean isEndpointTile(int[] eastBits) {
        return countOpenSides(eastBits) == 1;
    }

    /**
     * Tests whether this tile is a straight tile (= or ||).
     * @param eastBits  Pipe bits.
     * @return Whether this tile is a straight tile (= or ||)
     */
    public final boolean isStraightTile(int[] eastBits) {
        if (countOpenSides(eastBits) != 2) {
            return false;
        }
        // With two open sides, north linked to south (4) or west linked to east (8) means a
        // straight; any other pair is a corner.
        return eastBits[0] == 4 || eastBits[1] == 8;
    }

    /**
     * Tests whether this tile is a three-way intersection tile.
     * @param eastBits  Pipe bits.
     * @return Whether this tile is a three-way intersection tile
     */
    public final boolean isTJunction(int[] eastBits) {
        return countOpenSides(eastBits) == 3;
    }

    /**
     * Counts the number of available directions on a pipe tile.
     * @param eastBits  Pipe bits.
     * @return Number of available directions.
     */
    public final int countOpenSides(int[] eastBits) {
        int count = 0;
        for (int side : eastBits) {
            if (side != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Tests whether a number has more than one bit set.
     * @param number Input number.
     * @return Whether the number has more than one bit set.
     */
    public final boolean isMultiBit(int number) {
        // Clearing the lowest set bit leaves a nonzero value only if another bit was set. Example:
        // 6 & 5 = 4 gives true, 4 & 3 = 0 gives false, and 0 gives false.
        return (number & number - 1) > 0;
    }
}
