// Stand-in for libGDX ParallelAction: acts all of actions; done when all are.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ParallelAction extends com.badlogic.gdx.scenes.scene2d.Action {
    public final com.badlogic.gdx.utils.Array<com.badlogic.gdx.scenes.scene2d.Action> actions = new com.badlogic.gdx.utils.Array<>();
    boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        // Unlike libGDX, acting goes on after an action clears the actor; libGDX stops at that
        // point and returns true.
        for (com.badlogic.gdx.scenes.scene2d.Action action : actions) {
            if (!action.act(delta)) complete = false;
        }
        return complete;
    }

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        for (com.badlogic.gdx.scenes.scene2d.Action action : actions) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        for (com.badlogic.gdx.scenes.scene2d.Action action : actions) action.restart();
    }
}
