// Stand-in for libGDX scene2d InputListener: touchDown, touchUp, enter, exit, keyDown, in local coordinates.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
    @Override
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) return false;
        InputEvent event = (InputEvent) e;
        if (event.type == InputEvent.Type.keyDown) return keyDown(event, event.keyCode);
        // A key-up returns false without calling any keyUp method, unlike libGDX, which calls
        // keyUp and returns its result.
        if (event.type == InputEvent.Type.keyUp) return false;
        float[] p = event.listenerActor.stageToLocal(event.stageX, event.stageY);
        switch (event.type) {
            case touchDown:
                // Returning true registers no touch focus here, unlike libGDX, which adds it to
                // the stage.
                return touchDown(event, p[0], p[1], event.pointer, event.button);
            case touchUp:
                touchUp(event, p[0], p[1], event.pointer, event.button);
                return true;
            case touchDragged:
                touchDragged(event, p[0], p[1], event.pointer);
                return true;
            case enter:
                enter(event, p[0], p[1], event.pointer, event.relatedActor);
                return false;
            default:
                exit(event, p[0], p[1], event.pointer, event.relatedActor);
                return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return false; }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }

    public boolean keyDown(InputEvent event, int keycode) { return false; }
}
