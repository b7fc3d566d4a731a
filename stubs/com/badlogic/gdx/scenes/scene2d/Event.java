// Stand-in for libGDX scene2d Event: fired at a target, captured down then bubbled up.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    public boolean handled;
    public Stage stage;
    public Actor target;
    public Actor listenerActor;
}
