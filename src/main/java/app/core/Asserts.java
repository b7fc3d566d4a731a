package app.core;

import i.d.a.p.a.a;
import common.Checks;

/**
 * Engine members: the engine globals (inherited from the one holder) and action shortcuts. The
 * checks report through common.Checks.
 */
public class Asserts extends i.d.a.Gdx {

    public static <T extends a> T action(Class<T> type) {
        return h.n0.action(type);
    }

    public static a sequence(a... actions) {
        return h.n0.sequence(actions);
    }

    public static a fadeIn(float duration) {
        return h.n0.fadeIn(duration);
    }

    public static void check(boolean condition, String message) {
        Checks.check(condition, message);
    }
}
