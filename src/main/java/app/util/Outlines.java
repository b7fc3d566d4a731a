package app.util;

import app.puzzle.AdConfig;

/**
 * Helpers for building boards by hand.
 */
public final class Outlines {

    /**
     * Adds len bytes of b from off as the board's next start-rotation row, then builds it.
     */
    public static Object buildWithBytes(byte[] b, int off, int len, AdConfig.Builder builder) {
        i.f.d.f_2 row = i.f.d.f_2.g(b, off, len);
        builder.j();
        AdConfig level = builder.b_3;
        if (!((i.f.d.c) level.units_).a_4) {
            level.units_ = i.f.d.m_2.v(level.units_);
        }
        level.units_.add(row);
        return builder.h();
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
