/*
 * Static shortcuts to the libGDX Actions factories, plus checks that only log through Checks. The
 * engine globals are reachable through this class just as through Gdx.
 */
package common;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Engine members: the engine globals (inherited from the one holder) and action shortcuts. The
 * checks report through common.Checks.
 */
public class Asserts extends com.badlogic.gdx.Gdx {

    /**
     * Obtains a pooled action of the given type from Actions.
     */
    public static <T extends Action> T action(Class<T> type) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.action(type);
    }

    /**
     * Fades the actor's alpha to 1 over duration seconds.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeIn(float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration);
    }

    /**
     * A null interpolation makes the scale change linear.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction scaleTo(float x, float y, float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y, duration, null);
    }

    public static com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y, duration, interpolation);
    }

    /**
     * Makes the same call as the four-argument scaleTo.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction scaleToInterpolated(float x, float y, float duration, Interpolation interpolation) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(x, y, duration, interpolation);
    }

    /**
     * Repeats the action until it is removed.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.RepeatAction forever(Action action) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(action);
    }

    /**
     * Runs the actions one after another; the result is declared as plain Action.
     */
    public static Action sequence(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }

    /**
     * Builds the same sequence, typed as SequenceAction so callers can add more steps.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequenceOf(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }

    public static com.badlogic.gdx.scenes.scene2d.actions.DelayAction delay(float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration);
    }

    /**
     * Runs the runnable once, when the action is acted.
     */
    public static Action run(Runnable runnable) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.run(runnable);
    }

    /**
     * fail, warn and check only log and return. None of them throws, so the caller continues after
     * a failed check.
     */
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
