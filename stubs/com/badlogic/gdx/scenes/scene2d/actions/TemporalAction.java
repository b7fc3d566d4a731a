// Stand-in for libGDX TemporalAction: runs update(percent) over duration through interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class TemporalAction extends com.badlogic.gdx.scenes.scene2d.Action {
    public float duration;
    public com.badlogic.gdx.math.Interpolation interpolation;
    float time;
    boolean began, complete;

    public TemporalAction() {
    }

    public TemporalAction(float duration) { this.duration = duration; }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) percent = interpolation.apply(percent);
        // No end hook runs on completion and there is no reverse flag, unlike libGDX.
        update(percent);
        return complete;
    }

    protected void begin() {
    }

    /** update. */
    public abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }
}
