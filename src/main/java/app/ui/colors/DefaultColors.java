package app.ui.colors;

import com.badlogic.gdx.graphics.Color;

/**
 * Keeps no fields, so constructing one gives callers no colors to read.
 */
public class DefaultColors {

    public DefaultColors() {
        // The colors are created but not kept
        new Color(1.0f, 1f, 1f, 1f);
        new Color(1.0f, 1f, 1f, 1f);
    }
}
