/*
 * Builds one square puzzle tile as a scene2d group of pipe connection images, each holding exit
 * directions in its base orientation that are turned by the tile's logical rotation. A press
 * released without leaving the tile turns it by -90 degrees. Dragging across highlighted neighbors
 * instead auto-rotates tiles so each links the previous tile to the next, and the board then
 * re-propagates flow. Flow is traced by recursive walks over (tile, entry direction) pairs through
 * the neighbors map: spreadFlow colors connections and tags their depth, and hasWaterPath marks
 * connections that reach a start point. Drag state, highlights, the shade cache and the sound
 * throttle are static, so every tile shares them.
 */
package app.puzzle;

import com.zalnonex.waterflow.WaterFlowApplication;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Tile extends Group {

	static {
		// gray, never used
		new Color(0x7f7f7fff);
	}

	/**
	 * Palette keys; setFlowerColor maps a resolved color back to a flower texture by comparing it
	 * with the colorsByKey entry for each of these.
	 */
	public static final Color colorRed = new Color(0xff1111ff);
	public static final Color colorBlue = new Color(0x08bbffff);
	public static final Color colorGreen = new Color(0x00dd00ff);
	public static final Color colorYellow = new Color(0xffff00ff);
	public static final Color colorOrange = new Color(0xff6600ff);
	public static final Color colorPurple = new Color(0xdd00ddff);
	public static final Color colorWhite = new Color(0xffffffff);

	/**
	 * Angles run counterclockwise: EAST 0, NORTH 90, WEST 180, SOUTH 270.
	 */
	public enum Direction {
		NORTH(90),
		WEST(180),
		SOUTH(270),
		EAST(0);

		public int angle;

		private Direction(int angle) {
			this.angle = angle;
		}

		/**
		 * Adds angle to this direction's angle and returns the direction congruent to the sum
		 * modulo 360; Java's % keeps the sign, so negative sums work. Example: EAST.rotate(-90)
		 * gives -90, and -90 - 270 = -360 divides by 360, so SOUTH. Returns null unless the sum is
		 * a multiple of 90.
		 */
		public Direction rotate(int angle) {
			angle += this.angle;
			for (Direction dir : values()) {
				if ((angle - dir.angle) % 360 == 0) {
					return dir;
				}
			}
			return null;
		}
	}

	public enum ConnectionType {
		EMPTY,
		STRAIGHT,
		STRAIGHT_BRIDGE,
		CORNER,
		CORNER_NARROW,
		THREEWAY,
		START_POINT,
		END_POINT,
		FAUCET,
		DRAIN,
		FAUCET_ROTATE,
		END_POINT_ROTATE
	}

	/**
	 * Maps a connection type to its texture region name; shadow regions append "-shadow". EMPTY
	 * has no name and falls to the throwing default, so the Connection and TileShadow constructors
	 * keep EMPTY away from this call.
	 */
	public static String typeName(ConnectionType type) {
		switch (type) {
		default:
			throw new RuntimeException("Invalid connection type.");
		case STRAIGHT: return "pipe";
		case STRAIGHT_BRIDGE: return "bridge";
		case CORNER: return "corner";
		case CORNER_NARROW: return "corner02";
		case THREEWAY: return "t-section";
		case START_POINT: return "end-right";
		case END_POINT: return "end";
		case DRAIN: return "end-circle";
		case END_POINT_ROTATE: return "end-rotate";
		case FAUCET: return "faucet";
		case FAUCET_ROTATE: return "faucet-rotate";
		}
	}

	/**
	 * One pipe piece inside a tile. exits lists its openings as the unrotated texture shows them;
	 * getRotatedExits turns them by baseRotation plus the owner's logical rotation.
	 */
	public class Connection extends TileImage {

		public final ConnectionType type;
		public Tile owner;
		public int baseRotation;
		public List<Direction> exits = new ArrayList<Direction>();
		public Set<Color> flowerColors = new HashSet<Color>();

		public Connection(ConnectionType type, int baseRotation, Tile owner) {
			// EMPTY gets a region over the whole localizer texture, because typeName(EMPTY)
			// throws; the piece is hidden below. This reads the enclosing tile's level, so level
			// must be set before any Connection is built.
			super(type == ConnectionType.EMPTY ? new TextureRegion(level.localizer.getTexture()) : level.localizer.regions.get(typeName(type)));
			
			this.type = type;
			this.owner = owner;

			setWidth(128);
			setHeight(128);
			// Align center (1), so rotations pivot on the middle of the 128-pixel cell.
			setOrigin(1);

			this.baseRotation = baseRotation;
			rotateBy(baseRotation);

			switch (type) {
			default:
				throw new RuntimeException("Invalid connection type: " + type);
			case EMPTY:
				visible = false;
				break;
			case END_POINT:
			case END_POINT_ROTATE:
			case START_POINT:
				addExits(Direction.WEST);
				break;
			case STRAIGHT:
			case STRAIGHT_BRIDGE:
				addExits(Direction.EAST, Direction.WEST);
				break;
			case CORNER:
				addExits(Direction.NORTH, Direction.EAST);
				break;
			case CORNER_NARROW:
				addExits(Direction.SOUTH, Direction.WEST);
				break;
			case THREEWAY:
				addExits(Direction.NORTH, Direction.SOUTH, Direction.WEST);
				break;
			// Faucet and drain pieces have no exits, so flow never enters them, but setFlowerColor
			// tints them.
			case FAUCET:
			case DRAIN:
			case FAUCET_ROTATE:
				break;
			}
		}

		/**
		 * Colors accumulate in a set, so a piece reached from two sources keeps both, and the host
		 * resolves the mix for the owner's kind.
		 */
		public void addFlowerColor(Color color) {
			flowerColors.add(color);
			this.color = resolveColor(flowerColors, owner.kind);
		}

		private void addExits(Direction... directions) {
			for (Direction dir : directions) {
				exits.add(dir);
			}
		}

		/**
		 * Example: a CORNER with baseRotation 0 on a tile at rotation -90: NORTH becomes EAST and
		 * EAST becomes SOUTH. The sum is rounded to an int for Direction.rotate, which yields null
		 * unless it is a multiple of 90.
		 */
		public List<Direction> getRotatedExits() {
			List<Direction> result = new ArrayList<Direction>();
			for (int i = 0; i < exits.size(); i++) {
				int angle = Math.round(baseRotation + owner.rotation);
				result.add(exits.get(i).rotate(angle));
			}
			return result;
		}
	}

	/**
	 * @param current the angle in degrees
	 * @param target the angle in degrees
	 * @return a signed angle in the range [-180, 180], representing the difference between the two input angles.
	 */
	public static float angleDelta(float current, float target) {
		// Java's % keeps the dividend's sign, giving a value in (-360, 360) that the branches fold
		// into range. Example: current 350, target 10 gives -340, plus 360 is 20; current 10,
		// target 350 gives 340, minus 360 is -20.
		float diff = (target - current) % 360;
		if (diff > 180) {
			diff -= 360;
		} else if (diff < -180) {
			diff += 360;
		}
		return diff;
	}

	public enum TileKind {
		STRAIGHT,
		CORNER,
		THREEWAY,
		BRIDGE,
		TWO_CORNERS,
		END_POINT,
		EMPTY,
		START_POINT
	}

	public PipeGrid board;
	public Game level = null;
	public List<Connection> connections;
	public int gridX;
	public int gridY;
	public TileShadow shadow;
	public Image flowerImage;
	/**
	 * Whether taps, drags and autoRotate may turn this tile.
	 */
	public boolean rotatable;
	/**
	 * Logical rotation in degrees, updated at once by animate; exits are computed from this value,
	 * not from the animated actor angle.
	 */
	public float rotation = 0.0f;
	public TileKind kind;
	/**
	 * Neighbor tiles by direction; where a direction has no entry, flow walks and highlight
	 * searches stop.
	 */
	public Map<Direction, Tile> neighbors;
	
	public static Color softenColor(Color c) {
		return blendColor(c, 0.8f);
	}

	/**
	 * Moves each of the four components toward Color.WHITE by weight. With 0.8, a component of 0.5 heading
	 * to 1.0 ends at 0.9. The result is a new object; c's fields are not written here.
	 */
	public static Color blendColor(Color c, float weight) {
		Color contrib = new Color(c);
		Color target = Color.WHITE;
		contrib.r = (target.r - contrib.r) * weight + contrib.r;
		contrib.g = (target.g - contrib.g) * weight + contrib.g;
		contrib.b = (target.b - contrib.b) * weight + contrib.b;
		contrib.a = (target.a - contrib.a) * weight + contrib.a;
		contrib.clamp();
		return contrib;
	}

	/**
	 * Obtains a host from the activity's application on every call and asks it for the display
	 * color of these colors on the given tile kind.
	 */
	public Color resolveColor(Collection<Color> colors, TileKind kind) {
		PipesBaseApplication.Host app = ((PipesBaseApplication) level.getActivity().getApplication()).createHost();
		return app.getColor(colors, kind);
	}

	public Color getColorFor(Color c, TileKind kind) {
		return resolveColor(Collections.singleton(c), kind);
	}

	/**
	 * Current drag: dragSource is the tile the path came from, dragTarget the latest tile reached;
	 * touchDown and touchUp both clear them.
	 */
	public static Tile dragSource, dragTarget;

	public void setFlowerColor(Color color) {
		// The color is resolved for this tile kind first, and that resolved value is what the
		// comparisons below use.
		color = getColorFor(color, kind);
		for (Connection con : connections) {
			if (con.type == ConnectionType.FAUCET
				|| con.type == ConnectionType.FAUCET_ROTATE
				|| con.type == ConnectionType.DRAIN)
			{
				con.setColor(color);
			}
		}

		if (flowerImage != null) {
			Map<Color, Color> colorsByKey = WaterFlowApplication.colorsByKey;
			String texName = null;
			// Each palette key is looked up in colorsByKey and compared by value; a color matching
			// none leaves texName null and the current flower drawable as it was.
			if (color.equals(colorsByKey.get(colorBlue))) {
				texName = "flower-blue";
			} else if (color.equals(colorsByKey.get(colorGreen))) {
				texName = "flower-green";
			} else if (color.equals(colorsByKey.get(colorOrange))) {
				texName = "flower-orange";
			} else if (color.equals(colorsByKey.get(colorPurple))) {
				texName = "flower-purple";
			} else if (color.equals(colorsByKey.get(colorRed))) {
				texName = "flower-red";
			} else if (color.equals(colorsByKey.get(colorYellow))) {
				texName = "flower-yellow";
			}

			if (texName != null) {
				com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable bg = (com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) flowerImage.getDrawable();
				// The TextureRegionDrawable is created on first use and reused afterwards.
				if (bg == null) {
					bg = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable();
					flowerImage.setDrawable(bg);
				}

				bg.setRegion(level.getLocalizer().findRegion(texName));
				flowerImage.relayout();
			}
		}
	}

	public boolean isUniformFlow() {
		if (kind == TileKind.END_POINT) {
			// Valid only for END_POINT tiles; every other kind throws. Compares toIntBits() of each
			// connection's color with that of the first connection.
			int refColor = connections.get(0).getColor().toIntBits();
			for (Connection con : connections) {
				if (con.getColor().toIntBits() != refColor) return false;
			}
			return true;
		} else throw new RuntimeException();
	}

	/**
	 * Keyed by color, then by quantized shade; the rounding in TileImage.act limits each color to
	 * five shade entries.
	 */
	public static HashMap<Color, HashMap<Float, Color>> shadeCache = new HashMap<Color, HashMap<Float, Color>>();

	/**
	 * Image that keeps its tint in its own color field; act copies that tint, or a darker shade of
	 * it while watered, into the drawn color each frame, so setColor shows only after the next
	 * act.
	 */
	public class TileImage extends Image {

		/**
		 * Flow depth from the source; setMinDepth treats -1 as unset and otherwise keeps the
		 * smaller depth.
		 */
		public int flowLevel = 0;
		public boolean watered = false;
		public Color color = colorWhite;
		public float elapsed = 0.0f;

		public TileImage(TextureRegion tex) {
			super(tex);
		}

		@Override
		public void setColor(Color c) {
			color = c;
		}

		public Color getColor() {
			return color;
		}
		
		public void setWatered(boolean flag) {
			watered = flag;
		}
		
		public void setMinDepth(int d) {
			if (flowLevel == -1) {
				flowLevel = d;
			} else {
				flowLevel = Math.min(flowLevel, d);
			}
		}

		@Override
		public void act(float dt) {
			elapsed += dt;
			Color clr = color;
			if (level.animationsEnabled && watered) {
				HashMap<Float, Color> c = shadeCache.get(clr);
				if (c == null) {
					c = new HashMap<Float, Color>();
					shadeCache.put(color, c);
				}
				// Pulse with a 2-second period: the phase lags by 0.3 s per flowLevel step, so the
				// wave moves outward from the source, and +100 keeps the dividend positive.
				// exp(-0.6*phase)*6 falls from 6 at phase 0 to about 1.8 near phase 2.
				float shade = (float) (Math.exp(-0.6 * ((elapsed + 100 - 0.3 * flowLevel) % 2)) * 6);
				// Rounding leaves only the values 2 to 6, so darkening takes one of five steps
				// from 2/64 to 6/64. Example: phase 0 gives 6, shade 0.09375, and each component
				// is scaled by 0.90625.
				shade = Math.round(shade) / 64.0f;
				clr = c.get(shade);
				if (clr == null) {
					// Works on a copy so the base color, which is also the cache key, stays
					// unchanged.
					clr = new Color(color);
					clr.r *= 1-shade;
					clr.g *= 1-shade;
					clr.b *= 1-shade;
					clr.a *= 1-shade;
					clr.clamp();
					c.put(shade, clr);
				}
			}

			actorColor.set(clr);
			super.act(dt);
		}

	}

	/**
	 * Shadow layer with one image per non-empty connection, named after its texture plus "-shadow"
	 * and turned by the same base rotation. It reads connections, so the Tile constructor builds
	 * it only after they are filled.
	 */
	public class TileShadow extends Group {
		public TileShadow() {
			transform = false;

			for (Connection con : connections) {
				if (con.type == ConnectionType.EMPTY) continue;
				String filename = typeName(con.type) + "-shadow";
				TextureRegion region = level.localizer.findRegion(filename);
				com.badlogic.gdx.scenes.scene2d.Actor cell = new Image(region);
				cell.setSize(128, 128);
				cell.setOrigin(1);
				cell.rotateBy(con.baseRotation);
				addActor(cell);
			}

			setWidth(128);
			setHeight(128);
			setOrigin(1);
		}
	}

	/**
	 * @param rotatable Pass null for a default value; otherwise the tile can be rotated only when this is false.
	 */
	public Tile(PipeGrid board, int x, int y, TileKind type, Boolean rotatable, Game level) {
		transform = false;

		// level must be set before connections are built, because Connection's constructor reads
		// textures through it.
		this.level = level;
		this.board = board;
		kind = type;
		
		if (rotatable == null) {
			// By default every kind except START_POINT, END_POINT and EMPTY can rotate. rotatable
			// is settled before the switch because END_POINT and START_POINT choose their rotating
			// texture variants from it.
			this.rotatable = (type != TileKind.START_POINT) && (type != TileKind.END_POINT) && type != TileKind.EMPTY;
		} else {
			this.rotatable = !rotatable;
		}

		this.gridX = x;
		this.gridY = y;
		connections = new ArrayList<Connection>();

		switch (type) {
		case CORNER:
			connections.add(new Connection(ConnectionType.CORNER, 0, this));
			break;
		case THREEWAY:
			connections.add(new Connection(ConnectionType.THREEWAY, 0, this));
			break;
		case BRIDGE:
			// A straight pipe plus a second at 90 degrees, each with its own exits, so flow
			// entering one leaves only by that one.
			connections.add(new Connection(ConnectionType.STRAIGHT, 0, this));
			connections.add(new Connection(ConnectionType.STRAIGHT_BRIDGE, 90, this));
			break;
		case END_POINT:
			// The drain has no exits; the end-point piece holds the single WEST exit.
			connections.add(new Connection(ConnectionType.DRAIN, 0, this));
			connections.add(new Connection(this.rotatable ? ConnectionType.END_POINT_ROTATE : ConnectionType.END_POINT, 0, this));
			break;
		case EMPTY:
			connections.add(new Connection(ConnectionType.EMPTY, 0, this));
			break;
		case START_POINT:
			// The faucet, at 270 degrees, has no exits; the START_POINT piece holds the WEST exit
			// that hasWaterPath looks for.
			connections.add(new Connection(this.rotatable ? ConnectionType.FAUCET_ROTATE : ConnectionType.FAUCET, 270, this));
			connections.add(new Connection(ConnectionType.START_POINT, 0, this));
			break;
		case STRAIGHT:
			connections.add(new Connection(ConnectionType.STRAIGHT, 0, this));
			break;
		case TWO_CORNERS:
			connections.add(new Connection(ConnectionType.CORNER_NARROW, 0, this));
			// The second narrow corner is turned 180 degrees: SOUTH/WEST becomes NORTH/EAST,
			// giving two separate paths.
			connections.add(new Connection(ConnectionType.CORNER_NARROW, 180, this));
			break;
		default:
			break;
		}
		for (Connection c : connections) {
			addActor(c);
		}

		if (type == TileKind.END_POINT) {
			flowerImage = new Image();
			flowerImage.setSize(128, 128);
			flowerImage.setOrigin(1);
			flowerImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
			// 0.4 matches the unhighlighted scale that setHighlighted uses.
			flowerImage.scaleX = 0.4f;
			flowerImage.scaleY = 0.4f;
			addActor(flowerImage);
		}

		setWidth(128);
		setHeight(128);
		setOrigin(1);
		if (type != TileKind.EMPTY) {
			shadow = new TileShadow();
		}

		addListener(new InputListener() {
			
			boolean pressed = false;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stops any running puzzle animation and resets the shared drag state; returning
				// true keeps this listener receiving the matching touchUp.
				if (level.findActivePuzzle() != null) level.findActivePuzzle().cancelAnimation();

				pressed = true;
				dragSource = null;
				dragTarget = null;
				highlightedTiles.clear();
				return true;
			}
			
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor actor) {
				level.tweenState.lastInputTime = System.currentTimeMillis();
				
				// First tile of a drag: highlights are computed with no source, and this tile
				// becomes the target only if some neighbor is reachable.
				if (dragTarget == null) {
					collectHighlights();
					if (!highlightedTiles.isEmpty()) {
						dragTarget = Tile.this;
					}
				}
				// Entering a highlighted tile extends the path: the old target turns to link the
				// old source with this tile, the path moves one step, this tile turns to face the
				// new source, and highlights are recomputed from here before flow is propagated
				// again.
				if (highlightedTiles.contains(Tile.this)) {
					dragTarget.autoRotate(dragSource, Tile.this);
					dragSource = dragTarget;
					dragTarget = Tile.this;
					Tile.this.autoRotate(dragSource, null);
					collectHighlights();
					board.propagateFlow();
				}
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor actor) {
				pressed = false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// exit clears pressed, so this -90 turn (EAST to SOUTH) happens only if exit did not run
				// since touchDown.
				if (pressed && Tile.this.rotatable) {
					Tile.this.animate(-90, 0.15f);
					board.propagateFlow();
				}
				// Drag state is cleared whether or not a turn happened.
				dragSource = null;
				dragTarget = null;
				highlightedTiles.clear();
			}

			// Fills highlightedTiles with neighbors this tile could link to. Each of the four
			// quarter-turn orientations is tried, or only the current one for a tile that cannot
			// rotate. An orientation counts if it has an exit back toward dragSource, or any
			// orientation when there is no source. For each of its other exits, a neighbor with
			// exits is added, but a fixed neighbor only if it already has the facing exit. A tile
			// can be listed more than once.
			private void collectHighlights() {
				highlightedTiles.clear();
				Direction dragDir = dragSource == null ? null : directionTo(dragSource);

				for (Connection con : connections) {
					for (int i = 0; i < 360; i += 90) {
						List<Direction> dirs = con.getRotatedExits();
						for (int j = 0; j < dirs.size(); j++) {
							dirs.set(j, dirs.get(j).rotate(i));
						}

						if (dragDir == null || dirs.contains(dragDir)) {
							for (Direction dir : dirs) {
								if (dir == dragDir) continue;

								Tile other = neighbors.get(dir);

								if (other != null && !other.getExits().isEmpty()) {
									if (!other.rotatable) {
										List<Direction> currentOtherDirs = other.getExits();
										Direction outDir = dir.rotate(180);
										if (!currentOtherDirs.contains(outDir)) continue;
									}
									highlightedTiles.add(other);
								}
							}
						}

						if (!Tile.this.rotatable) break;
					}
				}
			}
		});
	}

	/**
	 * Changes the logical rotation at once and starts matching rotate actions on the children and
	 * shadow children, so a propagateFlow right after already sees the new exits. A zero angle or
	 * a solved board does nothing.
	 */
	public void animate(float angle, float time) {
		if (angle != 0 && !board.isSolved()) {
			// The tick plays only for timed turns and at most once per 10 ms across all tiles,
			// since lastSoundTime is static.
			if (time > 0 && lastSoundTime < System.currentTimeMillis() - 10) {
				lastSoundTime = System.currentTimeMillis();
				level.playSound(level.getLocalizer().getSound("tick.ogg"), 0.6f);
			}
			rotation += angle;
			for (com.badlogic.gdx.scenes.scene2d.Actor actor : getChildren()) {
				actor.addAction(Actions.rotateBy(angle, time));
			}
			if (shadow != null) {
				// Moves the shadow to the back of its parent's draw order.
				shadow.setZIndex(0);
				for (com.badlogic.gdx.scenes.scene2d.Actor actor : shadow.getChildren()) {
					actor.addAction(Actions.rotateBy(angle, time));
				}
			}
			if (flowerImage != null) {
				flowerImage.addAction(Actions.rotateBy(angle, time));
			}
		}
	}

	public void setHighlighted(boolean flag) {
		if (flowerImage != null) {
			// Despite the name, this is a scale: 1.0 when highlighted, 0.4 otherwise, eased over
			// 0.3 s.
			float brightness = flag ? 1.0f : 0.4f;
			flowerImage.addAction(Actions.scaleTo(brightness, brightness, 0.3f, com.badlogic.gdx.math.Interpolation.smooth));
		}
	}

	public static List<Tile> highlightedTiles = new ArrayList<Tile>();
	public static long lastSoundTime = 0L;
	
	public void autoRotate(Tile from, Tile to) {
		// Turns this tile so one connection has exits toward both from and to; a null tile or a
		// non-neighbor adds no constraint.
		if (!rotatable) return;

		Direction fromDir = directionTo(from);
		Direction toDir = directionTo(to);
		List<Integer> bestAngles = new ArrayList<Integer>();

		// An angle a is kept as the turn -a when some connection has exits at fromDir and toDir
		// rotated by a, because turning by -a brings them there. Example: a CORNER with exits
		// NORTH and EAST, from on the WEST: at -90, WEST becomes NORTH, which matches, so +90 is a
		// candidate.
		for (int angle : new int[] {0, -90, 90, -180}) {
			for (Connection con : connections) {
				List<Direction> dirs = con.getRotatedExits();
				if (fromDir != null && !dirs.contains(fromDir.rotate(angle))) continue;
				if (toDir != null && !dirs.contains(toDir.rotate(angle))) continue;
				bestAngles.add(-angle);
			}
		}

		// Candidates are scored by counting exits that, turned by delta, land on a direction also
		// among the current exits where a neighbor has the facing exit. Strict > keeps the
		// earliest best in the order 0, 90, -90, 180; with no candidate, bestDelta stays 0 and
		// animate does nothing.
		List<Direction> currentDirs = getExits();
		int bestMatches = -1;
		int bestDelta = 0;
		for (int delta : bestAngles) {
			int matches = 0;
			for (Direction dir : currentDirs) {
				dir = dir.rotate(delta);
				Tile other = neighbors.get(dir);
				if (!currentDirs.contains(dir) || other == null) continue;

				List<Direction> currentOtherDirs = other.getExits();
				Direction outDir = dir.rotate(180);
				if (!currentOtherDirs.contains(outDir)) continue;

				matches += 1;
			}
			if (matches > bestMatches) {
				bestMatches = matches;
				bestDelta = delta;
			}
		}

		animate(bestDelta, 0.15f);
	}

	/**
	 * Depth-first walk over (tile, entry direction) pairs. It returns true if a START_POINT piece
	 * is on this tile or reachable through connections that have an exit at fromDir. Each exit of
	 * an entered connection is marked visited, so no connection is re-entered from another side
	 * and cycles end. Connections on a successful path are marked watered.
	 */
	public final boolean hasWaterPath(Direction fromDir, Set<Pair<Tile, Direction>> visited) {
		Pair<Tile, Direction> p = new Pair<Tile, Direction>(this, fromDir);
		if (visited.contains(p)) return false;

		visited.add(p);

		boolean foundStartPoint = false;
		for (Connection con : connections) {
			// Set by a START_POINT piece whatever its exits, and it stays true for later
			// connections in this loop.
			if (con.type == ConnectionType.START_POINT) foundStartPoint = true;

			List<Direction> dirs = con.getRotatedExits();
			if (dirs.contains(fromDir)) {
				for (Direction dir : dirs) {
					visited.add(new Pair<Tile, Direction>(this, dir));

					Tile neighbor = neighbors.get(dir);
					if (neighbor != null) {
						// The neighbor is entered from the opposite side: leaving EAST arrives
						// from WEST.
						foundStartPoint |= neighbor.hasWaterPath(dir.rotate(180), visited);
					}
				}
				if (foundStartPoint) {
					con.setWatered(true);
				}
			}
		}

		return foundStartPoint;
	}

	public void startFlow(Color color) {
		// Seeds spreadFlow from all four sides with depth 0 and one shared visited set, so no
		// (tile, side) pair is colored twice.
		if (kind != TileKind.START_POINT && kind != TileKind.END_POINT) throw new RuntimeException();

		Set<Pair<Tile, Direction>> visited = new HashSet<Pair<Tile, Direction>>();

		for (Direction fromDirection : Direction.values()) {
			spreadFlow(color, fromDirection, 0, visited);
		}
	}

	/**
	 * Here level is the step count from the source, shadowing the Game field. Each connection with
	 * an exit at fromDir takes the color and the smaller depth, and the walk continues out of each
	 * of its exits at level + 1.
	 */
	public final void spreadFlow(Color color, Direction fromDir, int level, Set<Pair<Tile, Direction>> visited) {
		Pair<Tile, Direction> p = new Pair<Tile, Direction>(this, fromDir);
		if (visited.contains(p)) return;

		visited.add(p);

		for (Connection con : connections) {
			List<Direction> dirs = con.getRotatedExits();
			if (dirs.contains(fromDir)) {
				con.addFlowerColor(color);
				con.setMinDepth(level);
				for (Direction dir : dirs) {
					visited.add(new Pair<Tile, Direction>(this, dir));

					Tile neighbor = neighbors.get(dir);
					// START_POINT neighbors are never entered, so one source's flow does not color
					// another source tile.
					if (neighbor != null && neighbor.getKind() != TileKind.START_POINT) {
						neighbor.spreadFlow(color, dir.rotate(180), level + 1, visited);
					}
				}
			}
		}
	}

	/**
	 * Returns the side on which t is a neighbor, or null for null or a tile that is not adjacent;
	 * callers treat null as no constraint.
	 */
	public Direction directionTo(Tile t) {
		if (t == null) return null;
		for (Direction dir : Direction.values()) {
			if (neighbors.get(dir) == t) return dir;
		}
		return null;
	}

	/**
	 * Concatenates every connection's rotated exits; a bridge yields all four sides.
	 */
	public List<Direction> getExits() {
		List<Direction> r = new ArrayList<Direction>();
		for (Connection con : connections) {
			r.addAll(con.getRotatedExits());
		}
		return r;
	}

	@Override
	public String toString() {
		// The first angle is the actor's animated rotation, the second the logical rotation that
		// exits use.
		return String.format("Tile(%d,%d) rotation=%.1f(%.1f)", gridX, gridY, actorRotation, rotation);
	}

	public Tile.TileKind getKind() {
		return kind;
	}

}
