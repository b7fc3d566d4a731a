// Stand-in for libGDX VisibleAction: sets the actor's visibility to visible.
package com.badlogic.gdx.scenes.scene2d.actions;

public class VisibleAction extends com.badlogic.gdx.scenes.scene2d.Action {
    public boolean visible;

    @Override
    public boolean act(float delta) {
        actor.visible = visible;
        return true;
    }
}
