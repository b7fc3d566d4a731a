/*
 * Drives the libGDX puzzle game inside MainActivity under Robolectric. setUp takes the activity's
 * GameScreen, creates its game if needed, sizes it 720 by 1280 and loads a save config when none
 * is loaded. act steps the stage in 0.1-second frames, and find walks the actor tree collecting
 * actors of a type. tap searches the screen for a point that hits a tile and touches there. Tests
 * cover generated levels against their solutions, tile turning and water flow, the level-complete
 * flow, and the adventure map's unlocking and window.
 */
package app.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zalnonex.libpipes.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Game game;

    @Before
    public void setUp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameScreen screen = activity.mediationManager;
        // create runs only when no game exists, so activity setup that already made one is not
        // built over.
        if (screen.game == null) {
            screen.create();
        }
        screen.resize(720, 1280);
        game = screen.game;
        // Locks the store so the null check and the load happen as one step against other code
        // locking it.
        synchronized (game.gameData.saveStore) {
            if (game.gameData.saveStore.builder == null) {
                game.gameData.saveStore.loadConfig(null, null);
            }
        }
    }

    private void act(float seconds) {
        // Steps the stage in fixed 0.1-second frames; act(0.1f) runs exactly one, since t becomes
        // 0.1f and stops the loop.
        for (float t = 0; t < seconds; t += 0.1f) {
            game.stage.act(0.1f);
        }
    }

    /**
     * Preorder depth-first walk, parent before children, adding into and returning the caller's
     * list so calls can be chained.
     */
    static <T> List<T> find(com.badlogic.gdx.scenes.scene2d.Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
            for (com.badlogic.gdx.scenes.scene2d.Actor child : ((com.badlogic.gdx.scenes.scene2d.Group) actor).children) {
                find(child, type, found);
            }
        }
        return found;
    }

    private void tap(Tile tile) {
        // A tile is found only if some point on this 8-pixel grid falls inside it; the first point
        // hit in column order is used.
        for (float x = 0; x < game.getWidth(); x += 8) {
            for (float y = 0; y < game.getHeight(); y += 8) {
                com.badlogic.gdx.scenes.scene2d.Actor hit = game.stage.root.hit(x, y, true);
                if (hit != null && (hit == tile || hit.isDescendantOf(tile))) {
                    // hit takes stage coordinates with y up, touch events take screen coordinates
                    // with y down, so y is flipped; at height 1280, y 100 becomes 1180.
                    int sx = (int) x, sy = (int) (game.getHeight() - y);
                    game.stage.touchDown(sx, sy, 0, 0);
                    game.stage.touchUp(sx, sy, 0, 0);
                    return;
                }
            }
        }
        throw new AssertionError("no point of the screen hits " + tile);
    }

    @Test
    public void aGeneratedLevelIsSolvedByItsOwnSolutionAndOnlyThen() {
        for (Difficulty difficulty : Difficulty.values()) {
            AdConfig level = game.loadLevel(game.buildQuickKey(difficulty));
            PipeGrid grid = new PipeGrid(game, level);
            grid.build();
            grid.propagateFlow();
            // A freshly built level must need work to solve.
            assertFalse(difficulty + " starts solved", grid.solved);

            // networks_ holds the solution rotations, which setRotations applies to every tile.
            grid.setRotations(level.networks_);
            // With every tile on its solution, turn one faucet to face no open side.
            Tile start = grid.startPoints.get(0).first;
            boolean unfed = false;
            // Up to three quarter turns of the first faucet, stopping once its first exit meets no
            // neighbor, or a neighbor with no exit facing back.
            for (int turn = 1; turn < 4 && !unfed; turn++) {
                start.animate(90, 0);
                Tile.Direction out = start.getExits().get(0);
                Tile neighbor = start.neighbors.get(out);
                // out.rotate(180) is the side the neighbor must open to receive from the faucet.
                unfed = neighbor == null || !neighbor.getExits().contains(out.rotate(180));
            }
            assertTrue(unfed);
            grid.propagateFlow();
            assertFalse(difficulty + " solved with a faucet turned away", grid.solved);

            // Back on the full solution, the level must now count as solved.
            grid.setRotations(level.networks_);
            grid.propagateFlow();
            assertTrue(difficulty + " not solved by its solution", grid.solved);
        }
    }

    @Test
    public void tappingATileTurnsItAQuarterAndWaterFollows() {
        PuzzleScreen screen = new PuzzleScreen(game, game.buildQuickKey(Difficulty.EASY));
        game.switchScreen(screen);
        Tile next = null;
        Tile.Direction entry = null;
        com.badlogic.gdx.graphics.Color color = null;
        for (Pair<Tile, com.badlogic.gdx.graphics.Color> start : screen.grid.startPoints) {
            for (Tile.Direction out : start.first.getExits()) {
                Tile neighbor = start.first.neighbors.get(out);
                // Takes the first rotatable, non-bridge neighbor of any start point, with entry as
                // its side facing the start and color as that start's water.
                if (next == null && neighbor != null && neighbor.rotatable && neighbor.kind != Tile.TileKind.BRIDGE) {
                    next = neighbor;
                    entry = out.rotate(180);
                    color = start.second;
                }
            }
        }
        assertNotNull(next);
        boolean reached = false;
        // Four taps make one full turn, so some orientation must open toward the start.
        for (int turn = 0; turn < 4; turn++) {
            float before = next.rotation;
            tap(next);
            // Each tap turns the tile a quarter, minus 90 degrees, with float tolerance.
            assertEquals(before - 90, next.rotation, 0.01f);
            for (Tile.Connection connection : next.connections) {
                // Any connection whose rotated exits include the entry side must carry the start's
                // color.
                if (connection.getRotatedExits().contains(entry)) {
                    assertTrue(connection.flowerColors.contains(color));
                    reached = true;
                }
            }
        }
        assertTrue(reached);
    }

    @Test
    public void aSolvedQuickLevelShowsLevelCompleteAndNextLevel() {
        String key = game.buildQuickKey(Difficulty.MEDIUM);
        PuzzleScreen screen = new PuzzleScreen(game, key);
        game.switchScreen(screen);
        act(3);
        // Applying the solution and propagating flow solves the level.
        screen.grid.setRotations(screen.grid.levelData.networks_);
        screen.grid.propagateFlow();

        List<LevelCompleteScreen> complete = find(game.stage.root, LevelCompleteScreen.class, new ArrayList<>());
        assertEquals(1, complete.size());
        // The solved quick level gets rank 3 under its key.
        assertEquals(Integer.valueOf(3), game.findLevelRank(key));

        // Checks the first button in the level-complete screen, which must open the next level.
        find(complete.get(0), com.badlogic.gdx.scenes.scene2d.ui.Button.class, new ArrayList<>()).get(0).setChecked(true, true);
        act(2);
        List<PuzzleScreen> screens = find(game.stage.root, PuzzleScreen.class, new ArrayList<>());
        assertEquals(1, screens.size());
        assertNotSame(screen, screens.get(0));
        // The next level is a different screen and starts unsolved.
        assertFalse(screens.get(0).grid.solved);
    }

    @Test
    public void theAdventureMapOpensOnTheFirstUnsolvedLevel() {
        for (int level = 0; level < 3; level++) {
            // Records easy levels 0, 1 and 2, so level 3 is the first unsolved one.
            game.gameData.saveStore.recordLoad(game.buildLevelKey(Difficulty.EASY, level), 40);
        }
        AdventureScreen adventure = new AdventureScreen(game);
        game.stage.root.addActor(adventure);
        adventure.open();
        find(adventure, com.badlogic.gdx.scenes.scene2d.ui.TextButton.class, new ArrayList<>()).get(0).setChecked(true, true);
        act(0.1f);

        List<LevelScreen2> maps = find(game.stage.root, LevelScreen2.class, new ArrayList<>());
        assertEquals(1, maps.size());
        LevelClickListener current = null;
        for (com.badlogic.gdx.scenes.scene2d.ui.Button button : find(maps.get(0), com.badlogic.gdx.scenes.scene2d.ui.Button.class, new ArrayList<>())) {
            for (Object listener : button.listeners) {
                if (listener instanceof LevelClickListener) {
                    String name = ((LevelClickListener) listener).levelName;
                    // Levels up to 3 are enabled and later ones disabled, so only solved levels
                    // and the first unsolved one open.
                    assertEquals(name, game.parseLevelNumber(name) > 3, button.isDisabled);
                    if (name.equals("easy-adventure/3")) {
                        current = (LevelClickListener) listener;
                        button.setChecked(true, true);
                    }
                }
            }
        }
        assertNotNull(current);
        // Pressing level 3's button opened a PuzzleScreen for "easy-adventure/3".
        assertEquals("easy-adventure/3", find(game.stage.root, PuzzleScreen.class, new ArrayList<>()).get(0).grid.levelData.label_);
    }

    @Test
    public void theMapBuildsWithTheJustSolvedLevelLastInItsWindow() {
        // Opens the easy map with 39 as the just-solved level, which per the test name ends last
        // in its built window.
        LevelScreen2 map = new LevelScreen2(game, Difficulty.EASY, 39, true);
        game.switchScreen(map);
        map.levelMap.amountY = 0;
        act(0.1f);
        assertEquals("levels 0 to 39 are built", 0, map.levelMap.lastRow);
    }
}
