/*
 * Runs a background thread that keeps a LevelQueue's shared map stocked with puzzle levels,
 * building each one by repeated random generation. Each round, run lists the ids the player is
 * likely to open next and picks a difficulty for each missing id from its prefix. It then calls
 * generate until that yields a level, stores the level in queue.levels under that map's lock with
 * a notify, and waits in queue.awaitWork until woken. generate drives one PipeGenerator's shared
 * fields through layout, group checks, coloring, fixed-cell selection and rotation scrambling,
 * then packs the grids into an AdConfig. Per-attempt fields are recreated at the top of each
 * attempt, so one generator instance serves every level.
 */
package app.puzzle;

import app.puzzle2.PipeGenerator;
import i.f.d.c;
import lib.common.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The outer loop in run has no exit, so the thread ends only when an exception escapes, such as an
 * unrecognised id prefix or an unclassifiable tile.
 */
public class LevelGenerator extends Thread {

    /**
     * Shared with the consumer: in the code shown, this thread only puts into queue.levels, while
     * takeLevel removes from it.
     */
    public final LevelQueue queue;

    public LevelGenerator(LevelQueue queue) {

        this.queue = queue;
    }

    @Override
    public void run() {
        PipesBaseApplication.Host component = queue.generator.getGameComponent();
        // One PipeGenerator is reused for every level; its random field is replaced per level and
        // its layout fields per attempt inside generate.
        PipeGenerator level_generator = new PipeGenerator();

        while (true) {
            // Rebuilt every round, so consumed ids and a moved first unsolved level are picked up
            // after each wake-up. The order sets priority: pending id, daily puzzle, the next two
            // levels of each adventure, then one quick level per difficulty. Duplicate ids are
            // skipped by the containsKey check.
            List<String> desiredLevelIds = new ArrayList<>();
            // takeLevel sets pendingId when an adventure level it waits for is missing, which puts
            // that id ahead of everything else.
            if (queue.pendingId != null) {
                desiredLevelIds.add(queue.pendingId);
            }
            desiredLevelIds.add(queue.generator.buildDailyKey());
            String easy_first_level = queue.generator.findFirstUnsolved(Difficulty.EASY);
            desiredLevelIds.add(easy_first_level);
            desiredLevelIds.add(queue.generator.nextLevelKey(easy_first_level));

            String hard_first_level = queue.generator.findFirstUnsolved(Difficulty.HARD);
            desiredLevelIds.add(hard_first_level);
            desiredLevelIds.add(queue.generator.nextLevelKey(hard_first_level));

            for (Difficulty difficulty : Difficulty.values()) {
                desiredLevelIds.add(queue.generator.buildQuickKey(difficulty));
            }

            for (String levelId : desiredLevelIds) {
                // A stocked level stays in the map until takeLevel removes it; a later round
                // regenerates the id if it is still wanted.
                if (!queue.levels.containsKey(levelId)) {
                    // daily puzzles are capped depending on the player's progress
                    Difficulty max_difficulty = null;

                    if (levelId.startsWith("daily-puzzle/")) {
                        max_difficulty = Difficulty.EASY;
                        // Later checks override earlier ones, so the hard track decides once it
                        // passes 10. For example, first unsolved easy number 40 with hard number 5
                        // gives MEDIUM, while hard number 60 gives INSANE whatever the easy
                        // progress.
                        if (queue.generator.parseLevelNumber(queue.generator.findFirstUnsolved(Difficulty.EASY)) > 30) {
                            max_difficulty = Difficulty.MEDIUM;
                        }
                        if (queue.generator.parseLevelNumber(queue.generator.findFirstUnsolved(Difficulty.HARD)) > 10) {
                            max_difficulty = Difficulty.HARD;
                        }
                        if (queue.generator.parseLevelNumber(queue.generator.findFirstUnsolved(Difficulty.HARD)) > 50) {
                            max_difficulty = Difficulty.INSANE;
                        }
                    }

                    // Seeding from a hash of the id ties the difficulty draw and the layout to the
                    // id; quick levels replace this with an unseeded Random below.
                    level_generator.random = new Random(Utils.hash("waterflow/" + levelId));

                    Difficulty difficulty = Difficulty.EASY;
                    if (levelId.startsWith("easy-adventure/")) {
                        double r = level_generator.random.nextDouble();
                        // Easy adventure: 10% EASY, 5% HARD (r in [0.1, 0.15)), otherwise 85%
                        // MEDIUM.
                        if (r < 0.1) {
                            difficulty = Difficulty.EASY;
                        } else if (r < 0.15) {
                            difficulty = Difficulty.HARD;
                        } else {
                            difficulty = Difficulty.MEDIUM;
                        }
                    } else if (levelId.startsWith("hard-adventure/")) {
                        // Hard adventure: an even split between HARD and INSANE.
                        if (level_generator.random.nextDouble() < 0.5) {
                            difficulty = Difficulty.HARD;
                        } else {
                            difficulty = Difficulty.INSANE;
                        }
                    } else if (levelId.startsWith("daily-puzzle/")) {
                        // Daily: 10% EASY, 50% MEDIUM, 30% HARD, 10% INSANE, before the progress
                        // cap is applied.
                        double r = level_generator.random.nextDouble();
                        if (r < 0.1) {
                            difficulty = Difficulty.EASY;
                        } else if (r < 0.6) {
                            difficulty = Difficulty.MEDIUM;
                        } else if (r < 0.9) {
                            difficulty = Difficulty.HARD;
                        } else {
                            difficulty = Difficulty.INSANE;
                        }
                    } else if (levelId.startsWith("quick/")) {
                        level_generator.random = new Random();
                        // substring(6) drops the six-character "quick/" prefix, so "quick/HARD"
                        // parses as HARD; an unknown name makes valueOf throw
                        // IllegalArgumentException.
                        difficulty = Difficulty.valueOf(levelId.substring(6));
                    } else {
                        // Any other prefix ends the thread, so every key gathered above must start
                        // with one of these four prefixes.
                        throw new IllegalStateException();
                    }

                    // The cap compares Difficulty declaration order and only lowers; for non-daily
                    // ids max_difficulty stays null and nothing is capped.
                    if (max_difficulty != null && difficulty.ordinal() > max_difficulty.ordinal()) {
                        difficulty = max_difficulty;
                    }

                    AdConfig level = null;
                    // There is no attempt limit here: generate returns null after its own 10
                    // rejected attempts, and each retry draws a fresh LevelConfig from the same
                    // random stream.
                    while (true) {
                        PipeGenerator.LevelConfig config = new PipeGenerator.LevelConfig(difficulty, level_generator.random);

                        level = generate(level_generator, config);
                        if (level != null) {
                            break;
                        }
                    }
                    // The put and notify happen under the lock takeLevel waits on, so a consumer
                    // blocked there wakes and finds the id.
                    synchronized (queue.levels) {
                        queue.levels.put(levelId, level);
                        queue.levels.notify();
                    }
                }
            }

            // Blocks until another thread notifies on queue.levels, such as takeLevel after
            // removing a level or posting a pending id. The loop then rebuilds the wish list.
            queue.awaitWork();
        }
    }

    /**
     * Tries up to 10 layouts for config and returns the first that passes every check, or null
     * when none does. generator.random is used as given, or created unseeded when null. An
     * unclassifiable tile throws instead of being retried.
     */
    private AdConfig generate(PipeGenerator generator, PipeGenerator.LevelConfig config) {

        if (generator.random == null) {
            generator.random = new Random();
        }

        generator.settings = config;
        for (int attempt = 0; attempt < 10; attempt++) { // retry up to 10 times
            // The grids below carry a one-cell border on every side (rows+2 by columns+2). Each
            // cell has four entries, one per side, indexed 0 to 3.
            generator.parentIds = new HashMap<>();
            generator.endGroupIds = new HashSet<>();
            generator.mergedIds = new HashSet<>();

            // tiles in level layout
            generator.pipeBits = new int[generator.settings.rows + 2][generator.settings.columns + 2][4];

            // which tiles belong to which group
            generator.groupIds = new int[generator.settings.rows + 2][generator.settings.columns + 2][4];

            generator.tJunctionCount = 0;
            generator.crossCount = 0;
            generator.endpointCount = 0;
            generator.placedCount = 0;

            // Group ids start at 1, so 0 in groupIds means no group, which every > 0 check below
            // relies on.
            generator.nextGroupId = 1;

            // Layout starts at the first interior cell (1, 1); a false result sends the attempt to
            // the else branch further down, which discards it.
            boolean golden_ticket = generator.generateCell(1, 1);
            if (golden_ticket) {

                // collect the ids of pipes
                HashSet<Integer> groups = new HashSet<>();
                for (int row = 0; row < generator.groupIds.length; row++) {
                    for (int col = 0; col < generator.groupIds[row].length; col++) {
                        for (int pos = 0; pos < 4; pos++) {
                            if (generator.groupIds[row][col][pos] > 0) {
                                generator.groupIds[row][col][pos] = generator.findRoot(generator.groupIds[row][col][pos]); // replace with parent id
                                groups.add(generator.groupIds[row][col][pos]);
                            }
                        }
                    }
                }

                // map the ids to their parent ids
                generator.parentIds.clear();
                for (int id : groups) {
                    generator.parentIds.put(id, generator.findRoot(id));
                }
            }

            // A filled layout is kept only if its group ids collapse to exactly
            // config.endpointFactor distinct roots.
            if (golden_ticket && new HashSet<Integer>(generator.parentIds.values()).size() == config.endpointFactor) {
                // each group must have at least rows+columns tiles
                int min_group = Integer.MAX_VALUE;
                for (Integer id : generator.getGroupSizes()) {
                    min_group = Math.min(min_group, id);
                }
                // some group is too small
                if (min_group < config.columns + config.rows) {
                    continue;
                }

                // no group may have more than rows*columns*4/endpointFactor tiles
                int max_group = Integer.MIN_VALUE;
                // Example: a 5 by 5 grid with endpointFactor 4 needs every group between 10 and 25
                // tiles; integer division rounds the upper bound down.
                for (Integer id : generator.getGroupSizes()) {
                    max_group = Math.max(max_group, id);
                }
                // group is too large
                if (max_group > config.columns * 4 * config.rows / config.endpointFactor) {
                    continue;
                }

                // assign a color to each group that has endpoints
                generator.colorCodes = new char[generator.groupIds.length][generator.groupIds[0].length][4];

                // Only interior endpoint tiles are counted, and each side carrying a positive
                // group id adds one to that group.
                HashMap<Integer, Integer> endpoint_counts = new HashMap<>(); // group id  to number of endpoints in that group
                for (int row = 1; row <= generator.settings.rows; row++) {
                    for (int col = 1; col <= generator.settings.columns; col++) {
                        if (generator.isEndpointTile(generator.pipeBits[row][col])) {
                            for (int j = 0; j < 4; j++) {
                                if (generator.groupIds[row][col][j] > 0) {
                                    generator.increment(endpoint_counts, generator.groupIds[row][col][j]);
                                }
                            }
                        }
                    }
                }
                // Shuffling with the level's random stream varies which color each group gets.
                ArrayList<Character> goodcolors = new ArrayList<>(generator.colors);
                Collections.shuffle(goodcolors, generator.random);

                int i = 0;
                for (Map.Entry<Integer, Integer> entry : endpoint_counts.entrySet()) {
                    int group_id = entry.getKey();
                    char letter = goodcolors.get(i);
                    // The index wraps at 6, so a seventh group reuses the first shuffled color,
                    // and goodcolors must hold at least as many entries as the index reaches.
                    i = (i + 1) % 6;
                    boolean first_endpoint = true;
                    for (int row = 0; row < generator.groupIds.length; row++) {
                        for (int col = 0; col < generator.groupIds[row].length; col++) {
                            for (int j = 0; j < 4; j++) {
                                if (generator.groupIds[row][col][j] == group_id) {
                                    generator.colorCodes[row][col][j] = letter;
                                    // The first endpoint met in row-major order gets the lowercase
                                    // letter and the rest uppercase; the output step below swaps
                                    // the case again.
                                    if (first_endpoint && generator.isEndpointTile(generator.pipeBits[row][col])) {
                                        generator.colorCodes[row][col][j] = Character.toLowerCase(letter);
                                        first_endpoint = false;
                                    }
                                }
                            }
                        }
                    }
                }

                // placedCount and fixedCells start fresh here because the quota step below reads
                // both after canFinishColor has run.
                generator.placedCount = 0;
                generator.fixedCells = new boolean[config.rows + 2][config.columns + 2];

                // every color must be completable
                boolean is_good = true;
                // A single color failing rejects the whole attempt.
                for (char color : generator.colors) {
                    if (!generator.canFinishColor(color)) {
                        is_good = false;
                        break;
                    }
                }
                if (!is_good) {
                    continue;
                }

                ArrayList<Integer> candidates = new ArrayList<>();
                for (int row = 1; row <= generator.settings.rows; row++) {
                    for (int col = 1; col <= generator.settings.columns; col++) {
                        if (generator.isEndpointTile(generator.pipeBits[row][col]) && !generator.fixedCells[row][col]) {
                            // Cells are stored as zero-based linear indices. With 5 columns, cell
                            // (2, 3) becomes 2 + 1*5 = 7 and decodes back as 7/5+1 = 2, 7%5+1 = 3.
                            candidates.add(col - 1 + (row - 1) * generator.settings.columns);
                        }
                    }
                }
                // Quota of fixed endpoint cells: probability 0.3 with 7 endpoints rounds 2.1 to 2.
                // Cells already counted in placedCount reduce how many are fixed here, and
                // candidates must hold at least that many entries or get throws.
                int desired_replacements = (int) Math.round(generator.settings.probability * generator.endpointCount);
                Collections.shuffle(candidates, generator.random);
                for (int index = 0; index < desired_replacements - generator.placedCount; index++) {
                    int i1 = candidates.get(index) / generator.settings.columns + 1;
                    int j = candidates.get(index) % generator.settings.columns + 1;
                    generator.fixedCells[i1][j] = true;
                }
                // placedCount ends at the quota even when it already exceeded it, in which case
                // the loop above fixed nothing.
                generator.placedCount = desired_replacements;
            } else {
                // A failed layout or a wrong group count discards the attempt.
                continue;
            }

            // Four borderless rows-by-columns grids: tile symbols, solved rotations, starting
            // rotations, and 1/0 flags for fixed cells.
            char result[][] = new char[config.rows][config.columns];
            byte solution[][] = new byte[config.rows][config.columns];
            byte start[][] = new byte[config.rows][config.columns];
            byte replacement[][] = new byte[config.rows][config.columns];

            // start with empty cells
            for (char[] row : result) {
                Arrays.fill(row, '.');
            }
            // internal grid indices are offset by one for the border
            for (int i = 1; i <= config.rows; i++) {
                for (int j = 1; j <= config.columns; j++) {
                    replacement[i - 1][j - 1] = (byte) (generator.fixedCells[i][j] ? 1 : 0);
                    if (generator.isEndpointTile(generator.pipeBits[i][j])) {
                        for (int k = 0; k < 4; k++) {
                            if (generator.groupIds[i][j][k] > 0) {
                                char old_color = generator.colorCodes[i][j][k];
                                // The color's case is swapped, so a group's first endpoint shows
                                // uppercase and the others lowercase; a tile whose group got no
                                // color shows '.'.
                                result[i - 1][j - 1] = old_color == 0 ? '.' : Character.isUpperCase(old_color) ? Character.toLowerCase(old_color) : Character.toUpperCase(old_color);
                                // Only the first side with a group is used; side k maps to
                                // rotation (k+3)%4, so side 0 gives 3 and side 1 gives 0.
                                int brightest_direction = (k + 3) % 4;
                                solution[i - 1][j - 1] = (byte) brightest_direction;
                                break;
                            }
                        }
                    } else {
                        // For a plain tile, non_straights counts links across the tile and
                        // straights counts links to a neighbouring side, read from each occupied
                        // side's bit mask.
                        int non_straights = 0;
                        int straights = 0;
                        for (int k = 0; k < 4; k++) {
                            int pipe = generator.pipeBits[i][j][k];
                            if (pipe != 0) {

                                if ((pipe & (1 << ((k + 2) % 4))) > 0) { // opposite
                                    non_straights += 1;
                                }
                                if ((pipe & (1 << ((k + 1) % 4))) > 0) { // clockwise
                                    straights += 1;
                                }
                                if ((pipe & (1 << ((k + 3) % 4))) > 0) { // counter clockwise
                                    straights += 1;
                                }
                            }
                        }

                        // Halving gives one count per link when both joined sides record it; a
                        // tile linking sides 0-2 and 1-3 gives 4/2 = 2 and becomes '#'.
                        non_straights /= 2;
                        straights /= 2;

                        // A T has one link across and two to adjacent sides; its rotation is one
                        // past the empty side, so empty side 3 gives 0.
                        if (straights == 2 && non_straights == 1) {
                            result[i - 1][j - 1] = 'T';
                            for (int l = 0; l < 4; l++) {
                                if (generator.pipeBits[i][j][l] == 0) {
                                    solution[i - 1][j - 1] = (byte) ((l + 1) % 4);
                                }
                            }
                        } else if (non_straights == 2) {
                            // Two crossing links look the same in every rotation, so the solution
                            // is 0.
                            result[i - 1][j - 1] = '#';
                            solution[i - 1][j - 1] = 0;
                        } else if (straights == 2) {
                            result[i - 1][j - 1] = '%';
                            // Value 2 in side 0's mask is a link from side 0 to side 1, giving
                            // rotation 1; otherwise 0.
                            solution[i - 1][j - 1] = (generator.pipeBits[i][j][0] & 2) > 0 ? (byte) 1 : (byte) 0;
                        } else if (non_straights == 1) {
                            result[i - 1][j - 1] = 'I';
                            // Rotation 0 when side 0 is empty, meaning the straight runs between
                            // sides 1 and 3; otherwise 1.
                            solution[i - 1][j - 1] = generator.pipeBits[i][j][0] == 0 ? (byte) 0 : (byte) 1;
                        } else if (straights == 1) {
                            result[i - 1][j - 1] = 'L';
                            // The two consecutive empty sides select the corner's rotation: 0 and
                            // 1 give 3, 1 and 2 give 0, 2 and 3 give 1, and otherwise (3 and 0) 2.
                            solution[i - 1][j - 1] =
                                    generator.pipeBits[i][j][0] == 0 && generator.pipeBits[i][j][1] == 0 ? (byte) 3 :
                                            generator.pipeBits[i][j][1] == 0 && generator.pipeBits[i][j][2] == 0 ? (byte) 0 :
                                                    generator.pipeBits[i][j][2] == 0 && generator.pipeBits[i][j][3] == 0 ? (byte) 1 :
                                                            (byte) 2;
                        } else {
                            result[i - 1][j - 1] = '?';
                            // Neither generate nor run catches this, so it ends the generator
                            // thread instead of retrying the attempt.
                            throw new RuntimeException("Invalid level");
                        }
                    }
                }
            }

            for (int i = 1; i <= config.rows; i++) {
                for (int j = 1; j <= config.columns; j++) {
                    boolean straight = "#%I".indexOf(result[i - 1][j - 1]) >= 0;

                    int allowed_diff = straight ? 2 : 4; // 2 if the piece is straight (#%I) otherwise 4

                    // Fixed cells, and about 20% of the others, start in their solved rotation;
                    // the rest draw a different one.
                    if (replacement[i - 1][j - 1] == 0 && generator.random.nextDouble() >= 0.20) {
                        // scramble the piece so it differs from the solution
                        do {
                            // The loop ends because each solution value is below allowed_diff:
                            // straight pieces use 0 or 1, other tiles 0 to 3.
                            start[i - 1][j - 1] = (byte) generator.random.nextInt(allowed_diff);
                        } while (start[i - 1][j - 1] == solution[i - 1][j - 1]); // regenerate if equal to final solution
                    } else {
                        start[i - 1][j - 1] = solution[i - 1][j - 1];
                    }

                }
            }


            // Each grid is added row by row, top to bottom: symbols as strings, and start,
            // solution and fixed flags as byte rows.
            AdConfig.Builder build = AdConfig.newBuilder();
            for (char[] row : result) {
                build.addStrings(new String(row));
            }
            for (byte[] row : start) {
                build.addUnits(i.f.d.f_2.f(row));
            }
            // Solution rows are appended directly to the message's networks_ list instead of
            // through a builder adder.
            for (byte[] row : solution) {
                i.f.d.f_2 bytes = i.f.d.f_2.f(row);
                build.j();
                AdConfig message = build.b_3;
                // copy the list before the first change
                if (!((c) message.networks_).a_4) {
                    message.networks_ = i.f.d.m_2.v(message.networks_);
                }
                message.networks_.add(bytes);
            }
            for (byte[] row : replacement) {
                build.addPlacements(i.f.d.f_2.f(row));
            }

            AdConfig level = build.h();
            return level;
        }
        // After 10 rejected attempts, run retries with a fresh LevelConfig.
        return null;
    }
}
