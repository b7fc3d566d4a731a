package com.zalnonex.waterflow;

import i.d.a.l.a;
import app.puzzle.PipesBaseApplication;
import app.puzzle.Tile;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WaterFlowApplication extends PipesBaseApplication {
    public static final a grayColor = new a(-454761217);
    public static final a fallbackColor = new a(-1195853569);
    public static final a lightColor = new a(1939931903);
    public static final a darkColor = new a(-1421361921);
    public static final a accentColor = new a(291897736);
    public static final int[] alphaLevels = new int[] {62, 62, 62, 62};
    public static final int[] zeroLevels = new int[] {0, 0, 0, 0};
    public static final a defaultColor = new a(1061445119);
    public static final a textColor = new a(0xffffffff);
    public static final a labelColor = new a(0xffd54fff);
    public static final a backgroundColor = new a(0x1d3f60ee);
    public static final a loadingBackground = new a(0x1d3f60ff);
    /**
     * Maps each of the six base tile colors to the color getColor returns when it is the only one
     * present. Lookups depend on Color keeping equals and hashCode consistent.
     */
    public static final Map<a, a> colorsByKey = new HashMap<a, a>();
    
    static {
        colorsByKey.put(Tile.colorRed, new a(-301989633));
        colorsByKey.put(Tile.colorYellow, new a(-65281));
        colorsByKey.put(Tile.colorGreen, new a(15597823));
        colorsByKey.put(Tile.colorBlue, new a(13434879));
        colorsByKey.put(Tile.colorOrange, new a(-7864065));
        colorsByKey.put(Tile.colorPurple, new a(-587141377));
    }
    
    @Override
    public Host createHost() {
        return new Host() {
            @Override
            public a getColor(Collection<a> colors, Tile.TileKind kind) {
                Set<a> set = new HashSet<a>();
                // Every key listed here has an entry in colorsByKey, so the single-match lookup
                // below never yields null. A new key needs a matching put above.
                a[] keys = new a[] {
                        Tile.colorRed, Tile.colorGreen, Tile.colorBlue,
                        Tile.colorOrange, Tile.colorPurple, Tile.colorYellow,
                };
                boolean softened = false;
                for (a key : keys) {
                    // An exact match takes precedence over its softened variant, so softened stays
                    // false when both forms are present.
                    if (colors.contains(key)) {
                        set.add(key);
                    } else if (colors.contains(Tile.softenColor(key))) {
                        // a softened variant counts as its base color
                        set.add(key);
                        // Set if any key matched only in softened form, even when other keys
                        // matched exactly.
                        softened = true;
                    }
                }
                a c;
                // No known color gives gray and one gives its mapped color. Two or more give
                // fallbackColor, whether or not any was softened.
                switch (set.size()) {
                    case 0:
                        return grayColor;
                        
                    case 1:
                        c = colorsByKey.get(set.iterator().next());
                        if (softened) {
                            // End points get a light blend in place of the full softening other
                            // tiles get.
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
