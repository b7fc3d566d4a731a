// Stand-in for libGDX ScaleToAction: animates the actor's scaleX, scaleY to endX, endY.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleToAction extends TemporalAction {
    public float endX, endY;
    float startX, startY;

    @Override
    protected void begin() {
        startX = actor.scaleX;
        startY = actor.scaleY;
    }

    @Override
    public void update(float percent) {
        actor.scaleX = startX + (endX - startX) * percent;
        actor.scaleY = startY + (endY - startY) * percent;
    }
}
