package app.core;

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

    public static Action sequence(Action... actions) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(actions);
    }

    public static Action fadeIn(float duration) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration);
    }

    public static void check(boolean condition, String message) {
        Checks.check(condition, message);
    }
}
