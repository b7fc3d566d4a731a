/*
 * Offers fewer libGDX shortcuts than common.Asserts, plus a warn that takes a throwable and a null
 * check that returns its value.
 */
package core;

import com.badlogic.gdx.scenes.scene2d.Action;
import common.Checks;

/**
 * Engine members: the engine globals (inherited from the one holder) and action shortcuts. The
 * checks report through common.Checks.
 */
public class Asserts extends com.badlogic.gdx.Gdx {

    public static <T extends Action> T action(Class<T> type) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.action(type);
    }

    public static com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction scaleTo(float x, float y, float duration) {
        // A null interpolation makes the scale change linear.
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y, duration, null);
    }

    /**
     * Repeats the action until it is removed.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.RepeatAction forever(Action action) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(action);
    }

    public static Action sequence(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }

    public static com.badlogic.gdx.scenes.scene2d.actions.DelayAction delay(float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration);
    }

    /**
     * Logs at error level, not warning, together with the throwable's stack trace.
     */
    public static void warn(String message, Throwable e) {
        Checks.report(e, message);
    }

    /**
     * Returns the value so it can be used inline. A null is logged and then returned as it is, so
     * the caller still gets null.
     */
    public static <T> T checkNotNull(T value, String message) {
        Checks.checkNotNull(value, message);
        return value;
    }
}
