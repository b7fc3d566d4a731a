// Stand-in for libGDX Actions: static factories; every Asserts action shortcut delegates here.
package h;

import i.d.a.p.a.a;
import i.d.a.p.a.j.RotateByAction;
import i.d.a.p.a.j.RunnableAction;
import i.d.a.p.a.j.b;
import i.d.a.p.a.j.g_2;
import i.d.a.p.a.j.j_2;
import i.d.a.p.a.j.k_2;

public class n0 {
    /** A fresh instance of the action type. */
    public static <T extends a> T action(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create action " + type.getName(), e);
        }
    }

    /** rotateBy. */
    public static RotateByAction v(float amount, float duration) {
        RotateByAction action = action(RotateByAction.class);
        action.amount = amount;
        action.d = duration;
        return action;
    }

    /** scaleTo. */
    public static j_2 y(float x, float y, float duration, i.d.a.n.d_2 interpolation) {
        j_2 action = action(j_2.class);
        action.endX = x;
        action.endY = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** sequence of two. */
    public static k_2 z(a first, a second) { return sequence(first, second); }

    public static k_2 sequence(a... actions) {
        k_2 sequence = action(k_2.class);
        for (a action : actions) sequence.d.a(action);
        return sequence;
    }

    /** delay. */
    public static b r(float duration) {
        b action = action(b.class);
        action.e = duration;
        return action;
    }

    /** run. */
    public static RunnableAction w(Runnable runnable) {
        RunnableAction action = action(RunnableAction.class);
        action.runnable = runnable;
        return action;
    }

    public static g_2 forever(a repeated) {
        g_2 action = action(g_2.class);
        action.d = repeated;
        return action;
    }

    public static i.d.a.p.a.j.a fadeIn(float duration) {
        i.d.a.p.a.j.a action = action(i.d.a.p.a.j.a.class);
        action.j = 1;
        action.d = duration;
        return action;
    }
}
