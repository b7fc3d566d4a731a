// Stand-in for libGDX RemoveActorAction: removes the actor from its parent once.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RemoveActorAction extends com.badlogic.gdx.scenes.scene2d.Action {
    boolean removed;

    @Override
    public boolean act(float delta) {
        if (!removed) {
            removed = true;
            actor.remove();
        }
        return true;
    }

    @Override
    public void restart() { removed = false; }
}
