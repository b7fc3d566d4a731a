/*
 * A smaller set of libGDX Actions shortcuts, with no checks and no engine globals.
 */
package helpers;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Engine members: action shortcuts. */
public class Asserts {

    public static <T extends Action> T action(Class<T> type) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.action(type);
    }

    /**
     * Repeats the action until it is removed.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.RepeatAction wrap(Action action) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(action);
    }

    public static Action sequence(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }

    /**
     * Same as sequence, but typed as SequenceAction so more steps can be added.
     */
    public static com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequenceOf(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }
}
