// Stand-in for libGDX RotateByAction: adds amount to the actor's actorRotation over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateByAction extends TemporalAction {
    public float amount;
    float lastPercent;

    @Override
    protected void begin() { lastPercent = 0; }

    @Override
    public void update(float percent) {
        actor.actorRotation += amount * (percent - lastPercent);
        lastPercent = percent;
    }
}
