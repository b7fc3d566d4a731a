package core;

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

    public static i.d.a.p.a.j.j_2 scaleTo(float x, float y, float duration) {
        return h.n0.y(x, y, duration, null);
    }

    public static i.d.a.p.a.j.g_2 forever(a action) {
        return h.n0.forever(action);
    }

    public static a sequence(a... actions) {
        return h.n0.sequence(actions);
    }

    public static i.d.a.p.a.j.b delay(float duration) {
        return h.n0.r(duration);
    }

    public static void warn(String message, Throwable e) {
        Checks.report(e, message);
    }

    public static <T> T checkNotNull(T value, String message) {
        Checks.checkNotNull(value, message);
        return value;
    }
}
