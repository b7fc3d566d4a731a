/*
 * Holds a fixed palette of colors built from packed RGBA8888 ints and supplies a Host whose
 * getColor picks one display color from a collection of tile colors. The static block fills
 * colorsByKey with a display color for each of the six base tile colors. getColor looks up only
 * those six keys, so its lookup never misses.
 */
package com.zalnonex.waterflow;

import com.badlogic.gdx.graphics.Color;
import app.puzzle.PipesBaseApplication;
import app.puzzle.Tile;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WaterFlowApplication extends PipesBaseApplication {
    public static final Color grayColor = new Color(-454761217);
    public static final Color fallbackColor = new Color(-1195853569);
    public static final Color lightColor = new Color(1939931903);
    public static final Color darkColor = new Color(-1421361921);
    public static final Color accentColor = new Color(291897736);
    public static final int[] alphaLevels = new int[] {62, 62, 62, 62};
    public static final int[] zeroLevels = new int[] {0, 0, 0, 0};
    public static final Color defaultColor = new Color(1061445119);
    public static final Color textColor = new Color(0xffffffff);
    public static final Color labelColor = new Color(0xffd54fff);
    public static final Color backgroundColor = new Color(0x1d3f60ee);
    public static final Color loadingBackground = new Color(0x1d3f60ff);
    public static final Map<Color, Color> colorsByKey = new HashMap<Color, Color>();
    
    static {
        colorsByKey.put(Tile.colorRed, new Color(-301989633));
        colorsByKey.put(Tile.colorYellow, new Color(-65281));
        colorsByKey.put(Tile.colorGreen, new Color(15597823));
        colorsByKey.put(Tile.colorBlue, new Color(13434879));
        colorsByKey.put(Tile.colorOrange, new Color(-7864065));
        colorsByKey.put(Tile.colorPurple, new Color(-587141377));
    }
    
    @Override
    public Host createHost() {
        return new Host() {
            @Override
            public Color getColor(Collection<Color> colors, Tile.TileKind kind) {
                // set gathers the distinct base colors present, whether they are given directly or
                // as a softened variant.
                Set<Color> set = new HashSet<Color>();
                Color[] keys = new Color[] {
                        Tile.colorRed, Tile.colorGreen, Tile.colorBlue,
                        Tile.colorOrange, Tile.colorPurple, Tile.colorYellow,
                };
                boolean softened = false;
                // A direct match is tested first, so when both a base color and its softened
                // variant are present, softened is not set for that key.
                for (Color key : keys) {
                    if (colors.contains(key)) {
                        set.add(key);
                    } else if (colors.contains(Tile.softenColor(key))) {
                        // a softened variant counts as its base color
                        set.add(key);
                        softened = true;
                    }
                }
                Color c;
                // Zero base colors gives gray, and two or more give fallbackColor; for example
                // {colorRed, colorGreen} has size 2 and returns fallbackColor.
                switch (set.size()) {
                    case 0:
                        return grayColor;
                        
                    case 1:
                        c = colorsByKey.get(set.iterator().next());
                        // With one key, softened can only come from that key; for example colors =
                        // {softenColor(colorBlue)} gives the mapped blue passed through
                        // blendColor(c, 0.1f) for an END_POINT tile, and through softenColor
                        // otherwise.
                        if (softened) {
                            if (kind == Tile.TileKind.END_POINT) {
                                c = Tile.blendColor(c, 0.1f);
                            } else {
                                c = Tile.softenColor(c);
                            }
                        }
                        return c;

                    default:
                        return fallbackColor;
                }
            }
        };
    }
}
