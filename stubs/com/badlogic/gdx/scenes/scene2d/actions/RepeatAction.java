// Stand-in for libGDX RepeatAction (forever): restarts action each time it finishes.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RepeatAction extends DelegateAction {
    @Override
    public boolean act(float delta) {
        if (action.act(delta)) action.restart();
        return false;
    }
}
