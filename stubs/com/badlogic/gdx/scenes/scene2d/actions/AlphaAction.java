// Stand-in for libGDX AlphaAction: animates the actor's alpha actorColor.a to end.
package com.badlogic.gdx.scenes.scene2d.actions;

public class AlphaAction extends TemporalAction {
    public float end;
    float start;

    @Override
    protected void begin() { start = actor.actorColor.a; }

    @Override
    public void update(float percent) { actor.actorColor.a = start + (end - start) * percent; }
}
