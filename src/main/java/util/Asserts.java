/*
 * Gives the libGDX Gdx globals through inheritance, one shortcut that wraps a Runnable as an
 * action, and static checks and messages that each forward to common.Checks.
 */
package util;

import com.badlogic.gdx.scenes.scene2d.Action;
import common.Checks;

/**
 * Engine members: the engine globals (inherited from the one holder) and action shortcuts. The
 * checks report through common.Checks.
 */
public class Asserts extends com.badlogic.gdx.Gdx {

    public static Action asAction(Runnable runnable) {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.run(runnable);
    }

    public static void check(boolean condition, String message) {
        Checks.check(condition, message);
    }

    /**
     * checkArgument and checkState behave exactly like check; all three forward to the same
     * Checks.check.
     */
    public static void checkArgument(boolean condition, String message) {
        Checks.check(condition, message);
    }

    public static void checkState(boolean condition, String message) {
        Checks.check(condition, message);
    }

    public static void fail(String message) {
        Checks.fail(message);
    }

    public static void warn(String message) {
        Checks.warn(message);
    }

    /**
     * report goes to Checks.fail, not to warn or log, so a report is handled as a failure.
     */
    public static void report(String message) {
        Checks.fail(message);
    }

    public static void log(String message) {
        Checks.log(message);
    }
}
