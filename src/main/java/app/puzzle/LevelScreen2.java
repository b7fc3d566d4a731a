/*
 * Builds the scrollable level-select map: a sand backdrop behind a ScrollPane whose content is a
 * pipe puzzle winding through the levels, with one button per level set on the pipe. The
 * constructor sets the first scroll position from the requested level or the first unsolved one.
 * LevelMapGroup.act rebuilds the content for a 40-level window each time the scroll enters a new
 * five-row block; lastRow is the rebuild trigger, and layoutLevels resets it. Block paths come
 * from seeded random walks cached in the SeedGenerator, so a given seed yields the same path.
 * BorderActor shades the cut-off end of the map, and OffsetGroup passes culling rectangles down in
 * child coordinates.
 */
package app.puzzle;

import android.opengl.GLES20;

import com.zalnonex.waterflow.WaterFlowApplication;

import app.game.BackKeyInputListener;
import app.game.screens.widgets.FlippingTile;
import app.puzzle2.TripleStopTween;

import common.Asserts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LevelScreen2 extends com.badlogic.gdx.scenes.scene2d.Group {

    public final Game game;
    public final Difficulty difficulty;
    /**
     * Non-null only when the screen was opened with unlocked set; act then treats it as the
     * current level and rolls a ball from it, instead of pulsing the first unsolved level.
     */
    public final Integer highlightLevel;
    public final FlippingTile background;
    public final com.badlogic.gdx.scenes.scene2d.ui.Image topSand;
    public final com.badlogic.gdx.scenes.scene2d.ui.Image flippedSand;
    public final LevelMapGroup levelMap;

    /**
     * level may be null, in which case the view scrolls to the first unsolved level of the
     * difficulty; unlocked decides whether level is also kept for highlighting and whether the
     * transparent top layer is added.
     */
    public LevelScreen2(Game game, Difficulty difficulty, Integer level, boolean unlocked) {
        this.game = game;
        this.difficulty = difficulty;
        // Track level to draw a highlight.
        highlightLevel = unlocked ? level : null;

        // Children are added back to front: tiled sand, the map image, its rotated copy, then the
        // scroll pane.
        addActor(background = new FlippingTile(game.localizer.assets.get("sand.jpg", com.badlogic.gdx.graphics.Texture.class)));

        topSand = new com.badlogic.gdx.scenes.scene2d.ui.Image(game.localizer.assets.get("sand-map.png", com.badlogic.gdx.graphics.Texture.class));
        topSand.setPosition(0, 0);
        addActor(topSand);

        flippedSand = new com.badlogic.gdx.scenes.scene2d.ui.Image(game.localizer.assets.get("sand-map.png", com.badlogic.gdx.graphics.Texture.class));
        // Origin 1 is libGDX's centre alignment, so the 180-degree rotation turns the image in
        // place about its middle rather than about its bottom-left corner.
        flippedSand.setOrigin(1);
        flippedSand.setRotation(180);
        addActor(flippedSand);

        final LevelMapGroup levelMap = new LevelMapGroup();
        addActor(this.levelMap = levelMap);
        // Example: with level null and first unsolved level 20, rowToY gives 1408, so on an
        // 800-pixel-high screen amountY starts at 1008.
        final int scrollLevel = level != null
                ? level
                : game.parseLevelNumber(game.findFirstUnsolved(difficulty));
        // Center the view on the row of that level.
        final float scrollY = levelMap.amountY = levelMap.rowToY(scrollLevel) - game.getHeight() * 0.5f;
        // Setting the visual amounts equal to the targets makes the pane jump there instead of
        // animating from zero; scrollTarget lets act correct the offset from the real button
        // position on its first rebuild.
        levelMap.visualAmountX = levelMap.amountX;
        levelMap.visualAmountY = scrollY;
        levelMap.scrollTarget = scrollLevel;

        setBounds(0, 0, game.getWidth(), game.getHeight());

        // The back key runs a ConditionalLoadTask built from the same arguments this screen was
        // opened with.
        addListener(new BackKeyInputListener(new ConditionalLoadTask(unlocked, game, difficulty, level)));

        // Called only once flippedSand and levelMap exist, since it positions and sizes both.
        layoutLevels();

        if (unlocked) {
            // Added last, so this fully transparent image sits above every other child and fills
            // the whole group.
            final com.badlogic.gdx.scenes.scene2d.ui.Image background = new com.badlogic.gdx.scenes.scene2d.ui.Image(game.localizer.getEmptyTexture());
            background.actorColor.set(Color.CLEAR);
            background.fillParent = true;
            addActor(background);
        }
    }

    /**
     * time is the stored result of a solved level, or null; a button with no time is disabled
     * unless it is the current level, and a disabled button shows the locked image. act also calls
     * this with an empty title to make the pulsing copy.
     */
    public static com.badlogic.gdx.scenes.scene2d.ui.Button createLevelButton(
            LevelScreen2 screen,
            String title,
            Integer time,
            boolean isCurrent
    ) {
        final GameAssets assets = screen.game.localizer;

        final com.badlogic.gdx.graphics.g2d.TextureRegion region = assets.regions.get("level-locked");
        final com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable overlay = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(region);

        // The current level uses the blue nine-patch and all others the purple one; each is tinted
        // white for up and with the pressed tint for down.
        final String path = isCurrent ? "9patch-blue.png" : "9patch-purple.png";
        final com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable background = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(assets.tintedNinePatch(path, Color.WHITE, assets.margins));
        final com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable highlight = new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(assets.tintedNinePatch(path, GameAssets.PRESSED_TINT, assets.margins));

        final com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle();
        style.up = background;
        style.down = highlight;
        style.disabled = overlay;
        // All three drawables take the locked image's size as their minimum, so the button keeps
        // one size whichever state is shown.
        for (com.badlogic.gdx.scenes.scene2d.utils.Drawable d : new com.badlogic.gdx.scenes.scene2d.utils.Drawable[] {background, highlight, overlay}) {
            d.setTopHeight(5);
            d.setBottomHeight(5);
            d.setMinWidth(region.regionWidth);
            d.setMinHeight(region.regionHeight);
        }

        final com.badlogic.gdx.scenes.scene2d.ui.Button button = new com.badlogic.gdx.scenes.scene2d.ui.Button(style);
        button.isDisabled = time == null && !isCurrent;

        final com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle titleStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        titleStyle.font = assets.titleFont;
        titleStyle.fontColor = Color.WHITE;
        final com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle timeStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        timeStyle.font = assets.timeFont;
        timeStyle.fontColor = titleStyle.fontColor;

        // Editing cellDefaults before any cell is added makes both the title and time cells start
        // centred, unpadded and expanding vertically.
        final com.badlogic.gdx.scenes.scene2d.ui.Cell titleCell = button.cellDefaults;
        titleCell.align = com.badlogic.gdx.scenes.scene2d.ui.Cell.centeri;
        screen.game.getGameComponent();
        titleCell.pad(0);
        titleCell.expandY = com.badlogic.gdx.scenes.scene2d.ui.Cell.onei;

        button.add(new com.badlogic.gdx.scenes.scene2d.ui.Label(title, titleStyle)).expandX();
        button.row();
        if (time == null) {
            // An empty cell still takes the fixed 30-pixel height, so locked and solved buttons
            // share one layout.
            final com.badlogic.gdx.scenes.scene2d.ui.Cell timeCell = button.add(null);
            final Value.Fixed width = Value.Fixed.valueOf(30);
            timeCell.minHeight = width;
            timeCell.prefHeight = width;
            timeCell.maxHeight = width;
        } else {
            // Example: time 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as 2:05; 6000 (100
            // minutes) or more is capped as 99:59+.
            final String s = time < 60 * 100
                    ? String.format("%d:%02d", time / 60, time % 60)
                    : "99:59+";
            final com.badlogic.gdx.scenes.scene2d.ui.Cell timeCell = button.add(new com.badlogic.gdx.scenes.scene2d.ui.Label(s, timeStyle));
            final Value.Fixed width = Value.Fixed.valueOf(30);
            timeCell.minHeight = width;
            timeCell.prefHeight = width;
            timeCell.maxHeight = width;
            // Align the time to the top.
            final Integer align = timeCell.align;
            if (align == null) {
                timeCell.align = com.badlogic.gdx.scenes.scene2d.ui.Cell.topi;
            } else {
                // In libGDX alignment bits, 2 is top and 4 is bottom, so this keeps any horizontal
                // bits, forces top and removes bottom.
                timeCell.align = (align | 2) & ~4;
            }
        }

        // Scales the size the button has at this point by a quarter, e.g. 100 wide becomes 125.
        button.setWidth(button.width * 1.25f);
        button.setHeight(button.height * 1.25f);

        return button;
    }

    @Override
    public void sizeChanged() {
        layoutLevels();
    }

    public final void layoutLevels() {
        // Alignment 20 (right plus bottom) puts the image's bottom-right corner at the screen's
        // right edge.
        flippedSand.setPosition(game.getWidth(), 0, 20);

        levelMap.setWidth(game.getWidth());
        levelMap.setHeight(game.getHeight());
        // A computed row is at least 0, so -1 never matches and the next act rebuilds the content
        // at the new size.
        levelMap.lastRow = -1;
    }

    // Levels placed along one five-row block of the map.
    private static final int MAP_INCREMENT = 10;

    /**
     * Scroll pane whose content act regenerates from the current scroll amount, keeping the seed
     * cache across rebuilds through generator.
     */
    public class LevelMapGroup extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {

        public final LevelScreen2 screen = LevelScreen2.this;

        /**
         * Created once per map, so cached paths survive every rebuild on this screen.
         */
        public SeedGenerator generator = new SeedGenerator(game);

        /**
         * Block row the content was last built for; -1 means a rebuild is due.
         */
        public int lastRow = -1;

        /**
         * Converts a level number to a content y: each 10 levels span five rows of 128 pixels,
         * plus one row for the start pipe. Example: level 20 gives (20 / 10 * 5 + 1) * 128 = 1408;
         * level 25 gives 13.5 * 128 = 1728.
         */
        public final float rowToY(int row) {
            return (row * 1.0f / MAP_INCREMENT * 5 + 1) * 128;
        }

        public LevelMapGroup() {
            super(null, new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle());
        }

        /**
         * Level to centre on during the first rebuild; cleared once used, so later rebuilds keep
         * the user's scroll position.
         */
        public Integer scrollTarget = null;

        @Override
        public void act(float delta) {
            // The cast applies to amountY before the integer divisions. Example: amountY 1408 gives 1408 / 128
            // = 11, then 2, minus 1, so row 1; anything below 1280 gives row 0.
            final int row = Math.max(0, (int) amountY / 128 / 5 - 1);

            // Rebuilding only on a row change keeps content generation out of ordinary frames.
            if (row != lastRow) {

                // The window starts at the current block and spans four blocks of 10 levels, e.g.
                // row 1 covers levels 10 to 49.
                final int startLevel = row * MAP_INCREMENT;
                final int endLevel = (row + 4) * MAP_INCREMENT;
                final int firstUnsolved = game.parseLevelNumber(game.findFirstUnsolved(difficulty));

                final int [] dx = SeedGenerator.dx;
                final int [] dy = SeedGenerator.dy;
                final int firstBlock = startLevel / MAP_INCREMENT;
                final int endBlock = endLevel / MAP_INCREMENT;
                final int blocks = endBlock - firstBlock;
                // Four blocks of five rows plus a header row give 21 rows; block b holds pipe ids
                // b * 24 + 1 to b * 24 + 24.
                final int rows = blocks * 5 + 1;
                final int [][] level = new int [rows][];
                // The header holds only the start pipe, whose id firstBlock * 24 is one below the
                // first block's first id; it sits in that block's entry column, so the two link.
                level[0] = new int [] {-1, -1, -1, -1, -1, -1};
                final int startPipe = firstBlock * 24;
                level[0][generator.startColumn(difficulty, firstBlock)] = startPipe;
                int levelRow = 1;
                for (int block = firstBlock; block < endBlock; block++) {
                    final int pipeOffset = block * 24;
                    final int entryColumn = generator.startColumn(difficulty, block);
                    // The walk must end in the column where the next block begins, so step 24 here
                    // and step 1 of the next block are one row apart and one id apart.
                    final int exitColumn = generator.startColumn(difficulty, block + 1);
                    final long seed = generator.seed(difficulty, pipeOffset);
                    // The Random is made once per block, so each retry continues the same seeded
                    // sequence and the accepted path is reproducible from the seed.
                    int [][] path = generator.cache.get(seed);
                    if (path == null) {
                        final Random random = new Random(seed);
                        // Random walk through a 5x6 block, retried until it covers all 24 cells
                        // and ends in the bottom row on the entry column of the next block.
                        while (true) {
                            path = new int [5][6];
                            final List<Integer> directions = new ArrayList<>();
                            int column = entryColumn;
                            int pathRow = 0;
                            boolean complete = false;
                            for (int step = 1; step <= 24; step++) {
                                path[pathRow][column] = step;
                                if (step == 24) {
                                    complete = pathRow == 4 && column == exitColumn;
                                    break;
                                }
                                directions.clear();
                                // Collects the in-bounds, unvisited neighbours of the current
                                // cell, using SeedGenerator's direction tables.
                                for (int k = 0; k < 4; k++) {
                                    final int nextColumn = dx[k] + column;
                                    final int nextRow = dy[k] + pathRow;
                                    if (nextColumn >= 0 && nextColumn < 6 && nextRow >= 0 && nextRow < 5
                                            && path[nextRow][nextColumn] == 0) {
                                        directions.add(k);
                                    }
                                }
                                // A dead end abandons this attempt before step 24; complete stays
                                // false and the outer loop starts a fresh grid.
                                if (directions.isEmpty()) {
                                    break;
                                }
                                final int direction = directions.get(random.nextInt(directions.size()));
                                column += dx[direction];
                                pathRow += dy[direction];
                            }
                            // Only a walk meeting both end conditions is cached and used.
                            if (complete) {
                                generator.cache.put(seed, path);
                                break;
                            }
                        }
                    }
                    // Turns step numbers into global pipe ids and empty cells into -1. Example:
                    // step 3 in block 2 becomes pipe 2 * 24 + 3 = 51.
                    for (int p = 0; p < path.length; p++) {
                        level[levelRow] = Arrays.copyOf(path[p], 6);
                        for (int j = 0; j < 6; j++) {
                            if (level[levelRow][j] != 0) {
                                level[levelRow][j] += pipeOffset;
                            } else {
                                level[levelRow][j] = -1;
                            }
                        }
                        levelRow++;
                    }
                }

                // Each grid row becomes a six-character string of tile kinds plus a matching
                // six-byte rotation array.
                final AdConfig.Builder playfield = AdConfig.newBuilder();
                for (int r = 0; r < level.length; r++) {
                    final char [] unit = new char [6];
                    final byte [] rotation = new byte [6];
                    for (int j = 0; j < unit.length; j++) {
                        if (level[r][j] == -1) {
                            unit[j] = '.';
                            rotation[j] = 0;
                            continue;
                        }
                        // The start pipe gets a marker once its block is reached.
                        if (level[r][j] == startPipe){
                            // While startLevel is above the first unsolved level, the start cell
                            // stays blank.
                            unit[j] = startLevel <= firstUnsolved ? (difficulty == Difficulty.EASY ? 'G' : 'R')
                                    : '.';
                            rotation[j] = 1;
                            continue;
                        }

                        // Two cells are linked only when their ids differ by exactly one, so cells
                        // next to each other but far apart along the walk stay unjoined.
                        final boolean north = r > 0 && Math.abs(level[r - 1][j] - level[r][j]) == 1;
                        final boolean south = r < level.length - 1 && Math.abs(level[r + 1][j] - level[r][j]) == 1;
                        final boolean west = j > 0 && Math.abs(level[r][j - 1] - level[r][j]) == 1;
                        final boolean east = j < 5 && Math.abs(level[r][j + 1] - level[r][j]) == 1;

                        if (north && south ) {
                            unit[j] = 'I';
                            rotation[j] = 1;
                        } else if (west && east) {
                            unit[j] = 'I';
                            rotation[j] = 0;
                        } else {
                            unit[j] = 'L';
                            if (north && east) {
                                rotation[j] = 0;
                            } else if (north && west) {
                                rotation[j] = 1;
                            } else if (south && west) {
                                rotation[j] = 2;
                            } else if (south && east) {
                                rotation[j] = 3;
                            }
                        }
                    }
                    playfield.addStrings(String.copyValueOf(unit));
                    playfield.addUnits(i.f.d.f_2.g(rotation, 0, 6));
                }

                final PipeGrid levelGrid = new PipeGrid(generator.game, playfield.h());
                final com.badlogic.gdx.scenes.scene2d.Group LEVEL = levelGrid.build();
                // Disable interaction with the tiles.
                for (com.badlogic.gdx.scenes.scene2d.Actor t : LEVEL.children) {
                    // Both normal and capture listeners are cleared, since either kind could react
                    // to touches.
                    t.listeners.clear();
                    t.captureListeners.clear();
                }

                // Key is pipe id, value is level number.
                final Map<Integer, Integer> pipesToLevels = new HashMap<>();
                final List<Pair<Float, Float>> levels = new ArrayList<>();
                for (int i = startLevel; i < endLevel ; i++) {
                    // Levels sit about 2.4 pipes apart: level i maps to pipe (i + 1) * 24 / 10 in
                    // integer division, so levels 0, 1 and 7 map to pipes 2, 4 and 19, and level 9
                    // to pipe 24, the last of block 0.
                    pipesToLevels.put((i + 1) * 24 / MAP_INCREMENT, i);
                    levels.add(null);
                }

                // Y level is measured from the top.
                final List<Pair<Float, Float>> points = new ArrayList<>();
                // Two points per pipe in the window, 4 * 2 * 24 = 192 slots: the cell centre, then
                // the midpoint of the edge leading to the next pipe.
                for (int i = 0; i < blocks * 2 * 24; i++) {
                    points.add(null);
                }

                int start_r = -1, start_c = -1;
                // Row 0 is skipped, so the start pipe gets no points; the index (id - startPipe -
                // 1) * 2 is 0 for the first block's first pipe.
                for (int i = 1; i < level.length; i++) {
                    for (int j = 0; j < 6; j++) {
                        if (level[i][j] == -1) {
                            continue;
                        }
                        float x_offset = 0;
                        float y_offset = 0;
                        // Finds the neighbour holding id + 1 and steps half a cell toward it; the
                        // last pipe has none, so its edge point equals its centre.
                        for (int k = 0; k < dx.length; k++) {
                            if (i + dy[k] < 0 || i + dy[k] >= level.length
                                    || j + dx[k] < 0 || (j + dx[k]) >= level[i].length) {
                                continue;
                            }
                            if (level[i + dy[k]][j + dx[k]] == level[i][j] + 1) {
                                x_offset = dx[k] * 0.5f;
                                y_offset = dy[k] * 0.5f;
                            }
                        }
                        final float x_index = j;
                        // y is counted down from the top of the grid group: row i's centre lies (i
                        // + 1) * 128 - 64 below its top edge.
                        final Pair<Float, Float> a = new Pair<>(
                                x_index * 128f + 64f,
                                LEVEL.height - (i + 1) * 128f + 64f);
                        final Pair<Float, Float> b = new Pair<>(
                                (x_index + x_offset) * 128f + 64f,
                                LEVEL.height - (i + y_offset + 1f) * 128f + 64f);
                        final int id = (level[i][j] - startPipe - 1) * 2;
                        points.set(id, a);
                        points.set(id + 1, b);
                        if (pipesToLevels.containsKey(level[i][j])) {
                            final int levelIndex = pipesToLevels.get(level[i][j]);
                            // A level's button sits on its pipe's exit-edge point, and the ball
                            // path later searches points for this same value.
                            levels.set(levelIndex - startLevel, b);
                            if (levelIndex == firstUnsolved) {
                                start_r = i;
                                start_c = j;
                            }
                        }
                    }
                }

                if (start_r != -1) {
                    // Replaces that tile's neighbour map with an empty one before flow is
                    // propagated through the grid.
                    levelGrid.tiles[start_r][start_c].neighbors =
                            new HashMap<>();
                }
                levelGrid.propagateFlow();

                final OffsetGroup SCORE_TIMES_PAGE = new OffsetGroup();
                SCORE_TIMES_PAGE.addActor(LEVEL);

                // The grid is raised 1000 pixels on the page, the same offset offsetPoint and the
                // button placement add.
                LEVEL.setPosition(0, 1000);
                SCORE_TIMES_PAGE.setWidth(LEVEL.width);
                // The row * 5 * 128 term reserves five 128-pixel rows for each block above the
                // window, e.g. 1280 pixels at row 2.
                SCORE_TIMES_PAGE.setHeight(row * 5 * 128 + LEVEL.height + 1000);

                final int currentLevel = highlightLevel != null
                        ? highlightLevel
                        : firstUnsolved;
                for (int index = 0; index < levels.size(); index++) {
                    final Pair<Float, Float> xy = levels.get(index);
                    final int levelNumber = startLevel + index;

                    final String levelKey = game.buildLevelKey(difficulty, levelNumber);
                    // Only levels before the first unsolved one get a rank lookup; the first
                    // unsolved is marked current, and later levels get null, which disables their
                    // buttons.
                    final com.badlogic.gdx.scenes.scene2d.Actor level_a = createLevelButton(
                            LevelScreen2.this,
                            Integer.toString(levelNumber + 1),
                            levelNumber < firstUnsolved ? game.findLevelRank(levelKey) : null,
                            levelNumber == firstUnsolved);
                    // Alignment 1 centres the button on its pipe point.
                    level_a.setPosition(xy.first, xy.second + 1000, 1);
                    level_a.addListener(new LevelClickListener(this, levelKey));

                    if (scrollTarget != null && levelNumber == scrollTarget) {
                        // Measured from the page top, because ScrollPane amounts grow downward
                        // while actor y grows upward; subtracting half the screen height centres
                        // the button.
                        final float scrollY = amountY = SCORE_TIMES_PAGE.height - level_a.y - game.getHeight() * 0.5f;
                        visualAmountX = amountX;
                        visualAmountY = scrollY;
                        scrollTarget = null;
                    }
                    if (levelNumber == currentLevel) {
                        if (highlightLevel == null) {
                            // Pulse a copy of the current level's button outward, forever.
                            final com.badlogic.gdx.scenes.scene2d.ui.Button background = createLevelButton(
                                    LevelScreen2.this,
                                    "",
                                    null,
                                    true);
                            // Transform is enabled so scaling about the centre origin takes effect
                            // when the copy is drawn.
                            background.setPosition(xy.first, xy.second + 1000, 1);
                            background.transform = true;
                            background.setOrigin(1);
                            // Each loop resets scale and alpha at once, then grows the copy to
                            // double size while fading it out over half a second.
                            final com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction reset = Asserts.scaleTo(1, 1, 0);
                            final com.badlogic.gdx.scenes.scene2d.actions.AlphaAction show = Asserts.fadeIn(0);
                            final com.badlogic.gdx.scenes.scene2d.Action grow = Asserts.scaleToInterpolated(2, 2, 0.5f, com.badlogic.gdx.math.Interpolation.pow2Out);
                            final com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.AlphaAction.class);
                            fade.end = 0;
                            fade.duration = 0.5f;
                            fade.interpolation = null;
                            final com.badlogic.gdx.scenes.scene2d.actions.ParallelAction parallel = Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.ParallelAction.class);
                            parallel.actions.add(grow);
                            if (parallel.actor != null) {
                                grow.setActor(parallel.actor);
                            }
                            parallel.actions.add(fade);
                            if (parallel.actor != null) {
                                fade.setActor(parallel.actor);
                            }
                            background.addAction(Asserts.forever(Asserts.sequence(reset, show, parallel)));
                            SCORE_TIMES_PAGE.addActor(background);
                        } else if (index + 1 < levels.size()) {
                            // Roll a ball along the pipe to the next level, when this build holds
                            // it.
                            final Pair<Float, Float> ab = levels.get(index + 1);
                            final float sx = xy.first, sy = xy.second;
                            final float ex = ab.first, ey = ab.second;

                            // Exact float equality works because the level points were taken from
                            // this same list; if two points coincide, the last matching index
                            // wins.
                            int startIndex = -1, endIndex = -1;
                            for (int k = 0; k < points.size(); k++) {
                                final Pair<Float, Float> point = points.get(k);
                                if (point.first == sx && point.second == sy) {
                                    startIndex = k;
                                }
                                if (point.first == ex && point.second == ey) {
                                    endIndex = k;
                                }
                            }

                            final com.badlogic.gdx.graphics.g2d.TextureRegion ball = game.localizer.regions.get("ball02");
                            // Example: startIndex 3 and endIndex 9 give 4 slots; k = 3, 5 and 7
                            // fill slots 0 to 2, each curve running from an edge point through the
                            // next cell centre to that cell's exit edge.
                            final com.badlogic.gdx.scenes.scene2d.Action [] triple_bezier_stops = new com.badlogic.gdx.scenes.scene2d.Action[(endIndex - startIndex) / 2 + 1];
                            for (int k = startIndex; k < endIndex; k += 2) {
                                final Pair<Float, Float> a = offsetPoint(points.get(k));
                                final Pair<Float, Float> b = offsetPoint(points.get(k + 1));
                                final Pair<Float, Float> c = offsetPoint(points.get(k + 2));

                                final int stopIndex = (k - startIndex) / 2;
                                final PipesBaseApplication.Host host =
                                        game.getGameComponent();
                                triple_bezier_stops[stopIndex] = new TripleStopTween(host, 1, a, b, c);
                            }

                            // End the sequence with a run action.
                            final com.badlogic.gdx.scenes.scene2d.Action [] stops = triple_bezier_stops;
                            // The loop leaves the final slot unset, so the RetryTask runs once the
                            // ball reaches the next level's point.
                            stops[stops.length - 1] = Asserts.run(new RetryTask(this));

                            final com.badlogic.gdx.scenes.scene2d.Actor ball_a = new com.badlogic.gdx.scenes.scene2d.ui.Image(ball);
                            ball_a.addAction(Asserts.sequenceOf(triple_bezier_stops));
                            SCORE_TIMES_PAGE.addActor(ball_a);
                        }
                    }

                    SCORE_TIMES_PAGE.addActor(level_a);
                }

                final OffsetGroup scrollPane = new OffsetGroup();
                scrollPane.addActor(SCORE_TIMES_PAGE);

                // Alignment 4 anchors the page by its bottom centre at half the screen width,
                // centring it horizontally.
                SCORE_TIMES_PAGE.setPosition(game.getWidth() * 0.5f, 0, 4);

                scrollPane.setWidth(game.getWidth());
                scrollPane.setHeight(SCORE_TIMES_PAGE.height);

                // Cut the map off 30 levels past the first unsolved one.
                float nextLevelOffset = rowToY(firstUnsolved + 30);
                // Example: first unsolved level 0 gives rowToY(30) = 2048; if the page is taller,
                // filler is negative, the page moves down so its top stays at 2048 and the pane
                // shrinks to 2048, so the page's lower part, with later levels, falls below the
                // pane next to the border actor.
                float filler = nextLevelOffset - SCORE_TIMES_PAGE.height;
                if (filler < 0) {
                    final BorderActor borders = new BorderActor();
                    borders.setY(-50);
                    scrollPane.addActor(borders);

                    SCORE_TIMES_PAGE.setY(filler);
                    scrollPane.setHeight(nextLevelOffset);
                }

                setActor(scrollPane);

                // Set only after the rebuild completes, so act skips regeneration until the scroll
                // reaches another block.
                lastRow = row;
            }

            // The ScrollPane's own act runs after any rebuild, so scrolling continues on the new
            // content.
            super.act(delta);
        }

        /**
         * Raises a point by the same 1000 pixels the grid group is offset on the page, turning
         * grid coordinates into page coordinates for the ball tweens.
         */
        public final Pair<Float, Float> offsetPoint(Pair<Float, Float> xy) {
            return new Pair<Float, Float>(xy.first, xy.second + 1000);
        }
    }

    /**
     * Screen-sized actor placed at the cut-off end of the map; draw shades it from black at its
     * bottom edge to transparent at its top.
     */
    public class BorderActor extends com.badlogic.gdx.scenes.scene2d.Actor {

        public i.d.a.l.s.q mr;

        public BorderActor() {
            setHeight(game.getHeight());
            setWidth(game.getWidth());
            mr = new i.d.a.l.s.q();
        }

        @Override
        public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
            final com.badlogic.gdx.graphics.g2d.SpriteBatch bx = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
            // The sprite batch is ended first and begun again at the end, so the shape vertices
            // are sent outside it and the batch resumes for the actors drawn after this one.
            bx.end();
                GLES20.glEnable(GLES20.GL_BLEND);

                mr.x(bx.projectionMatrix);
                mr.y(bx.transformMatrix);

                mr.d.translate(x, y, 0.0f);
                mr.b = true;
                mr.j(i.d.a.l.s.q.a.Filled);

                // Vertices at y 0 get the black colour and those at y h the clear one, giving a
                // vertical gradient over the w by h rectangle.
                final float w = game.getWidth();
                final float h = game.getHeight();

                final Color darker = Color.BLACK;
                final Color lighter = Color.CLEAR;
                final i.d.a.l.s.q.a line = i.d.a.l.s.q.a.Line;
                mr.p(line, i.d.a.l.s.q.a.Filled, 8);
                // One branch sends eight vertices as four pairs along the rectangle's edges; the
                // other sends six, forming the triangles (0,0),(w,0),(w,h) and (w,h),(0,h),(0,0).
                if (mr.g == line) {
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0, 0, 0);
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0 + w, 0, 0);
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0 + w, 0, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + w, 0 + h, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + w, 0 + h, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + 0, 0 + h, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + 0, 0 + h, 0);
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0, 0, 0);
                } else {
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0, 0, 0);
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0 + w, 0, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + w, 0 + h, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + w, 0 + h, 0);
                    mr.a_4.b(lighter.r, lighter.g, lighter.b, lighter.a);
                        mr.a_4.c(0 + 0, 0 + h, 0);
                    mr.a_4.b(darker.r, darker.g, darker.b, darker.a);
                        mr.a_4.c(0, 0, 0);
                }

            mr.q();
            bx.begin();
        }
    }

    // Hands each child group the given vector, offset by the child's position.
    public class OffsetGroup extends com.badlogic.gdx.scenes.scene2d.Group {

        @Override
        public void setCullingArea(com.badlogic.gdx.math.Rectangle transform) {
            cullingArea = transform;

            for (com.badlogic.gdx.scenes.scene2d.Actor actor : children) {
                if (!(actor instanceof com.badlogic.gdx.scenes.scene2d.Group)) continue;
                com.badlogic.gdx.math.Rectangle xx = new com.badlogic.gdx.math.Rectangle(transform);
                xx.x = transform.x - actor.x;
                xx.y = transform.y - actor.y;
                ((com.badlogic.gdx.scenes.scene2d.Group) actor).setCullingArea(xx);
            }
        }
    }
}
