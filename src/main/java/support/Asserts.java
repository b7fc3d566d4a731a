/*
 * Extends the libGDX Gdx holder so its static engine globals can be reached through this class,
 * and adds static shortcuts that each forward straight to the matching Actions factory method.
 */
package support;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Engine members: the engine globals (inherited from the one holder) and action shortcuts. */
public class Asserts extends com.badlogic.gdx.Gdx {

    public static <T extends Action> T action(Class<T> type) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.action(type);
    }

    /**
     * Returns the DelayAction type itself, so a caller can adjust the delay without a cast.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.DelayAction delay(float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration);
    }

    public static Action sequence(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }

    /**
     * Forwards to Actions.sequenceOfTwo rather than the varargs sequence above, for exactly two
     * steps.
     */
    public static Action chain(Action first, Action second) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequenceOfTwo(first, second);
    }

    public static Action run(Runnable runnable) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.run(runnable);
    }

    public static Action fadeIn(float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration);
    }
}
