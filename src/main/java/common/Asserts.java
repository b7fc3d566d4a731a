package common;

import i.d.a.n.d_2;
import i.d.a.p.a.a;

/**
 * Engine members: the engine globals (inherited from the one holder) and action shortcuts. The
 * checks report through common.Checks.
 */
public class Asserts extends i.d.a.Gdx {

    public static <T extends a> T action(Class<T> type) {
        return h.n0.action(type);
    }

    public static i.d.a.p.a.j.a fadeIn(float duration) {
        return h.n0.fadeIn(duration);
    }

    public static i.d.a.p.a.j.j_2 scaleTo(float x, float y, float duration) {
        return h.n0.y(x, y, duration, null);
    }

    public static i.d.a.p.a.j.j_2 scaleTo(float x, float y, float duration, d_2 interpolation) {
        return h.n0.y(x, y, duration, interpolation);
    }

    public static i.d.a.p.a.j.j_2 scaleToInterpolated(float x, float y, float duration, d_2 interpolation) {
        return h.n0.y(x, y, duration, interpolation);
    }

    public static i.d.a.p.a.j.g_2 forever(a action) {
        return h.n0.forever(action);
    }

    public static a sequence(a... actions) {
        return h.n0.sequence(actions);
    }

    public static i.d.a.p.a.j.k_2 sequenceOf(a... actions) {
        return h.n0.sequence(actions);
    }

    public static i.d.a.p.a.j.b delay(float duration) {
        return h.n0.r(duration);
    }

    public static a run(Runnable runnable) {
        return h.n0.w(runnable);
    }

    public static void fail(String message) {
        Checks.fail(message);
    }

    public static void warn(String message) {
        Checks.warn(message);
    }

    public static void check(boolean condition, String message) {
        Checks.check(condition, message);
    }
}
