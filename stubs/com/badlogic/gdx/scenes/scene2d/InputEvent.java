// Stand-in for libGDX scene2d InputEvent (stage coordinates, pointer, key, related actor).
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
    public enum Type {
        touchDown, touchUp, touchDragged, enter, exit, keyDown, keyUp
    }

    public Type type;
    public float stageX, stageY;
    public int pointer, button, keyCode;
    public Actor relatedActor;
}
