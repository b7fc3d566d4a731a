/*
 * Holds one puzzle board: it parses the level's rows of characters into a grid of 128-pixel Tile
 * actors, links each tile to its neighbours, and records start and end points with their colours.
 * build must run before the other methods because it creates tiles, stage and the point lists.
 * propagateFlow resets every connection, pushes water from the start points, checks whether each
 * end point gets uniform flow, and fires onSolved once per solve. flood walks the pipes connected
 * to a tile, turns each one to its target rotation from networks_ and locks it.
 */
package app.puzzle;

import app.puzzle.Tile.Connection;
import app.puzzle.Tile.Direction;
import app.puzzle.Tile.TileKind;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import support.Asserts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PipeGrid {
    /**
     * Indexed [row][column]; row 0 is drawn at the top.
     */
    public Tile[][] tiles;
    public AdConfig levelData;
    public com.badlogic.gdx.scenes.scene2d.Group stage;
    public int rows;
    public int columns;
    public List<Pair<Tile, Color>> startPoints;
    public List<Pair<Tile, Color>> endPoints;
    public Game game;
    /**
     * Stays true once set. propagateFlow fires onSolved only on the change from false to true.
     */
    public boolean solved;
    public Runnable onSolved = null;
    /**
     * Every tile that flood reached and locked, in visiting order.
     */
    public List<Tile> connectedTiles;

    public PipeGrid(Game game, AdConfig level) {
        this.levelData = level;
        this.game = game;
        rows = level.strings_.size();
        // The column count comes from the first row's length, and every row is read with that
        // width.
        columns = level.getStringAt(0).length();
        connectedTiles = new ArrayList<>();
    }

    /**
     * The match ignores case, so a start point 'R' and an end point 'r' share one colour. Any
     * other letter throws.
     */
    public static Color colorOf(char c) {
        switch (Character.toUpperCase(c)) {
            case 'R':
                return Tile.colorRed;
            case 'O':
                return Tile.colorOrange;
            case 'Y':
                return Tile.colorYellow;
            case 'G':
                return Tile.colorGreen;
            case 'B':
                return Tile.colorBlue;
            case 'P':
                return Tile.colorPurple;
        }
        throw new RuntimeException("Invalid color.");
    }

    /**
     * The fixed symbols are checked first, so 'I', 'L' and 'T' are always pipe pieces. Any other
     * uppercase letter is a start point, any other lowercase letter is an end point, and anything
     * else throws.
     */
    public static TileKind tileTypeOf(char c) {
        switch (c) {
            case 'I':
                return TileKind.STRAIGHT;
            case 'L':
                return TileKind.CORNER;
            case 'T':
                return TileKind.THREEWAY;
            case '.':
                return TileKind.EMPTY;
            case '#':
                return TileKind.BRIDGE;
            case '%':
                return TileKind.TWO_CORNERS;
        }
        if (Character.isUpperCase(c))
            return TileKind.START_POINT;
        else if (Character.isLowerCase(c))
            return TileKind.END_POINT;
        throw new RuntimeException("Error while parsing level.");
    }

    public void propagateFlow() {
        // Every connection is first reset to unwatered, level -1, with no flower colours and the
        // colour resolved from white, so no flow from the previous call remains.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                Tile current = tiles[r][c];
                for (Connection conn : current.connections) {
                    conn.flowerColors.clear();
                    conn.color = current.resolveColor(Collections.singleton(Tile.colorWhite), current.kind);
                    conn.watered = false;
                    conn.flowLevel = -1;
                }
            }
        }
        for (Pair<Tile, Color> s : startPoints) {
            Tile t = s.first;
            t.startFlow(s.second);
            t.setFlowerColor(s.second);
        }
        boolean solved = true;
        // An end point without uniform flow is unhighlighted, pushes its softened colour back into
        // the pipes, and makes the board unsolved.
        for (Pair<Tile, Color> s : endPoints) {
            Tile t = s.first;
            t.setFlowerColor(s.second);
            if (t.isUniformFlow())
                t.setHighlighted(true);
            else {
                t.setHighlighted(false);
                t.startFlow(Tile.softenColor(s.second));
                solved = false;
            }
        }
        // A second pass runs after all end points have pushed their flow. Uniform end points trace
        // their water path in each direction. The others have their own connections recoloured
        // with the softened colour.
        for (Pair<Tile, Color> s : endPoints) {
            Tile t = s.first;
            if (t.isUniformFlow()) {
                if (t.kind == TileKind.END_POINT) {
                    Set<Pair<Tile, Direction>> visited = new HashSet<>();
                    for (Direction d : Direction.values())
                        t.hasWaterPath(d, visited);
                } else
                    throw new RuntimeException();
            } else {
                Color soft = Tile.softenColor(s.second);
                for (Connection e : t.connections) {
                    e.flowerColors.clear();
                    e.color = t.resolveColor(Collections.singleton(soft), t.kind);
                }
            }
            t.setFlowerColor(s.second);
        }
        // While findActivePuzzle returns something, the solve is not recorded, so a later call can
        // still fire onSolved.
        if (solved && !this.solved) {
            boolean animating = false;
            if (game.findActivePuzzle() != null)
                animating = true;
            if (!animating) {
                this.solved = true;
                if (onSolved != null)
                    onSolved.run();
            }
        }
    }

    /**
     * Depth-first walk keyed by (tile, entry side), so a tile such as a bridge can be entered once
     * from each side. With no entry side, all of the tile's exits are followed. With an entry
     * side, only the connection that owns that side is followed, found by turning the side back by
     * the rotation offset a. Tiles with no exits stop the walk and are not recorded.
     */
    public final void flood(Tile t, Direction enterFrom, Set<Pair<Tile, Direction>> visited) {
        if (t == null)
            return;
        final Pair<Tile, Direction> v = new Pair<>(t, enterFrom);
        if (visited.contains(v))
            return;
        visited.add(v);
        int r = t.gridY;
        int c = t.gridX;
        // a is the angle from the tile's current rotation to its target rotation, which networks_
        // stores in quarter turns.
        int a = (int) Tile.angleDelta(t.rotation, levelData.networks_.get(r).b(c) * 90.0F);
        List<Direction> dirs;
        if (enterFrom != null) {
            Direction d = enterFrom.rotate(-a);
            dirs = new ArrayList<>();
            for (Connection connection : t.connections)
                if (connection.getRotatedExits().contains(d)) {
                    dirs = connection.getRotatedExits();
                    break;
                }
        } else
            dirs = t.getExits();
        if (dirs.isEmpty())
            return;
        connectedTiles.add(t);
        t.animate(a, 0.5f);
        t.rotatable = false;
        t.board.addLockedIcon(t);
        for (Direction dir : dirs) {
            Direction rotated = dir.rotate(a);
            // The exit leading back out of the entry side is skipped. The neighbour is entered
            // from the opposite side, e.g. leaving EAST enters the next tile from WEST.
            if (rotated != enterFrom)
                flood(t.neighbors.get(rotated), rotated.rotate(180), visited);
        }
    }

    /**
     * The icon starts transparent at the tile's position and fades in over two seconds. Z-index 0
     * puts it first in the group, so it is drawn beneath every shadow and tile.
     */
    public void addLockedIcon(Tile tile) {
        Actor locked = new com.badlogic.gdx.scenes.scene2d.ui.Image(game.localizer.assets.get("locked.jpg", com.badlogic.gdx.graphics.Texture.class));
        locked.setColor(1, 1, 1, 0);
        if (locked.x != tile.x)
            locked.x = tile.x;
        locked.setY(tile.y);
        locked.addAction(Asserts.fadeIn(2));
        stage.addActor(locked);
        locked.setZIndex(0);
    }

    public com.badlogic.gdx.scenes.scene2d.Group build() {
        stage = new com.badlogic.gdx.scenes.scene2d.Group();
        tiles = new Tile[rows][columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                TileKind type = tileTypeOf(levelData.getStringAt(r).charAt(c));
                Boolean isMover = null;
                if (levelData.placements_.size() > 0)
                    isMover = levelData.placements_.get(r).b(c) == 1;
                tiles[r][c] = new Tile(this, c, r, type, isMover, game);
                // Each cell is 128 pixels, and rows are flipped to fit y-up coordinates; with 5
                // rows, row 0 sits at y = 512 and row 4 at y = 0.
                float x = c * 128;
                tiles[r][c].setPosition(x, (rows - 1 - r) * 128);
                if (tiles[r][c].shadow != null) {
                    Actor s = tiles[r][c].shadow;
                    s.setPosition(x + 0, (rows - 1 - r) * 128 - 0);
                    stage.addActor(s);
                }
            }
        }
        // Tiles are added only after all shadows, so every shadow is drawn under every tile.
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < columns; c++)
                stage.addActor(tiles[r][c]);
        // NORTH is the row above (r - 1). Edge tiles have no key for the missing side, so a lookup
        // there returns null, which flood ignores.
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < columns; c++) {
                HashMap<Direction, Tile> neighbors = new HashMap<>();
                if (r > 0)
                    neighbors.put(Direction.NORTH, tiles[r - 1][c]);
                if (c > 0)
                    neighbors.put(Direction.WEST, tiles[r][c - 1]);
                if (r + 1 < rows)
                    neighbors.put(Direction.SOUTH, tiles[r + 1][c]);
                if (c + 1 < columns)
                    neighbors.put(Direction.EAST, tiles[r][c + 1]);
                tiles[r][c].neighbors = neighbors;
            }
        startPoints = new ArrayList<>();
        endPoints = new ArrayList<>();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                if (tileTypeOf(levelData.getStringAt(r).charAt(c)) == TileKind.START_POINT)
                    startPoints.add(new Pair<>(tiles[r][c], colorOf(levelData.getStringAt(r).charAt(c))));
                if (tileTypeOf(levelData.getStringAt(r).charAt(c)) == TileKind.END_POINT)
                    endPoints.add(new Pair<>(tiles[r][c], colorOf(levelData.getStringAt(r).charAt(c))));
            }
        }
        stage.setHeight(rows * 128);
        stage.setWidth(columns * 128);
        solved = false;
        // The initial rotations are applied with zero duration, so the board starts already
        // turned.
        setRotations(levelData.units_);
        return stage;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setRotations(List<i.f.d.f_2> rot) {
        for (int i = 0; i < rows; i++)
            for (int k = 0; k < columns; k++) {
                // Each value counts quarter turns, e.g. 3 gives 270 degrees; the tile turns by the
                // difference from its current rotation.
                float angle = rot.get(i).b(k) * 90;
                Tile t = tiles[i][k];
                t.animate(Tile.angleDelta(t.rotation, angle), 0);
            }
    }
}
