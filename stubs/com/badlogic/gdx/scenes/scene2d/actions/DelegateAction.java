// Stand-in for libGDX DelegateAction: wraps action and passes its actor on.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class DelegateAction extends com.badlogic.gdx.scenes.scene2d.Action {
    public com.badlogic.gdx.scenes.scene2d.Action action;

    @Override
    public void setActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void restart() {
        if (action != null) action.restart();
    }
}
