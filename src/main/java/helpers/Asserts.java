package helpers;

import i.d.a.p.a.a;

/** Engine members: action shortcuts. */
public class Asserts {

    public static <T extends a> T action(Class<T> type) {
        return h.n0.action(type);
    }

    public static i.d.a.p.a.j.g_2 wrap(a action) {
        return h.n0.forever(action);
    }

    public static a sequence(a... actions) {
        return h.n0.sequence(actions);
    }

    public static i.d.a.p.a.j.k_2 sequenceOf(a... actions) {
        return h.n0.sequence(actions);
    }
}
