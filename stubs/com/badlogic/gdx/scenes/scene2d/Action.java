// Stand-in for libGDX scene2d Action: act returns true when done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    public Actor actor;

    public abstract boolean act(float delta);

    public void setActor(Actor actor) { this.actor = actor; }

    public void restart() {
    }
}
