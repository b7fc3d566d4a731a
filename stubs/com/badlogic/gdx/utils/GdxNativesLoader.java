// Stand-in for libGDX GdxNativesLoader: there is no native library, so loading does nothing.
package com.badlogic.gdx.utils;

public class GdxNativesLoader {
    public static void load() {
    }
}
