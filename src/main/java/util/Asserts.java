package util;

import i.d.a.p.a.a;

/** Engine members: the engine globals (inherited from the one holder) and action shortcuts. */
public class Asserts extends i.d.a.Gdx {

    public static a asAction(Runnable runnable) {
        return h.n0.w(runnable);
    }
}
