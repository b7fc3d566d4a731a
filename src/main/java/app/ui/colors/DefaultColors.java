package app.ui.colors;

import i.d.a.l.a;

/**
 * Keeps no fields, so constructing one gives callers no colors to read.
 */
public class DefaultColors {

    public DefaultColors() {
        // The colors are created but not kept
        new a(1.0f, 1f, 1f, 1f);
        new a(1.0f, 1f, 1f, 1f);
    }
}
