// Stand-in for libGDX DelayAction: waits duration seconds, then runs action.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends DelegateAction {
    public float duration;
    float time;

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
            delta = time - duration;
        }
        return action == null || action.act(delta);
    }

    @Override
    public void restart() {
        super.restart();
        time = 0;
    }
}
