package support;

import i.d.a.p.a.a;

/** Engine members: the engine globals (inherited from the one holder) and action shortcuts. */
public class Asserts extends i.d.a.Gdx {

    public static <T extends a> T action(Class<T> type) {
        return h.n0.action(type);
    }

    public static i.d.a.p.a.j.b delay(float duration) {
        return h.n0.r(duration);
    }

    public static a sequence(a... actions) {
        return h.n0.sequence(actions);
    }

    public static a chain(a first, a second) {
        return h.n0.z(first, second);
    }

    public static a run(Runnable runnable) {
        return h.n0.w(runnable);
    }

    public static a fadeIn(float duration) {
        return h.n0.fadeIn(duration);
    }
}
