// Stand-in for libGDX Actions: static factories; every Asserts action shortcut delegates here.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Actions {
    /** A fresh instance of the action type. */
    public static <T extends Action> T action(Class<T> type) {
        try {
            // Each call builds a new instance by reflection, unlike libGDX, which takes a reset
            // instance from a pool and returns it there once the action finishes.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create action " + type.getName(), e);
        }
    }

    /** rotateBy. */
    public static RotateByAction rotateBy(float amount, float duration) {
        RotateByAction action = action(RotateByAction.class);
        action.amount = amount;
        action.duration = duration;
        return action;
    }

    /** scaleTo. */
    public static ScaleToAction scaleTo(float x, float y, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ScaleToAction action = action(ScaleToAction.class);
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** sequence of two. */
    public static SequenceAction sequenceOfTwo(Action first, Action second) { return sequence(first, second); }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction sequence = action(SequenceAction.class);
        for (Action action : actions) sequence.actions.add(action);
        return sequence;
    }

    /** delay. */
    public static DelayAction delay(float duration) {
        DelayAction action = action(DelayAction.class);
        action.duration = duration;
        return action;
    }

    /** run. */
    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = action(RunnableAction.class);
        action.runnable = runnable;
        return action;
    }

    public static RepeatAction forever(Action repeated) {
        RepeatAction action = action(RepeatAction.class);
        action.action = repeated;
        return action;
    }

    public static com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeIn(float duration) {
        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction action = action(com.badlogic.gdx.scenes.scene2d.actions.AlphaAction.class);
        action.end = 1;
        action.duration = duration;
        return action;
    }
}
