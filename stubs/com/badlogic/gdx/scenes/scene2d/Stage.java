// Stand-in for libGDX scene2d Stage: root, viewport, keyboard focus; acts, draws and dispatches input.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Stage implements com.badlogic.gdx.InputProcessor {
    public final com.badlogic.gdx.utils.viewport.Viewport viewport;
    public final Group root = new Group();
    public Actor keyboardFocus;
    final List<Object[]> touchFocuses = new ArrayList<>();
    final Actor[] pointerOver = new Actor[20];
    final boolean[] pointerTouched = new boolean[20];
    final int[] pointerX = new int[20], pointerY = new int[20];
    final com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();

    public Stage(com.badlogic.gdx.utils.viewport.Viewport viewport) {
        this.viewport = viewport;
        root.setStage(this);
    }

    public float getWidth() { return viewport.worldWidth; }

    public float getHeight() { return viewport.worldHeight; }

    /** setKeyboardFocus. */
    public boolean setKeyboardFocus(Actor actor) {
        // The focus is set without firing focus events, so it can never be refused and this always
        // returns true; libGDX fires FocusEvents to the old and new actor, and either may cancel
        // the change.
        keyboardFocus = actor;
        return true;
    }

    /** Fires exit and enter where a pressed pointer now is over another actor, then acts the root. */
    public void act(float delta) {
        for (int p = 0; p < pointerOver.length; p++) {
            Actor last = pointerOver[p];
            Actor over = pointerTouched[p] ? hit(event(InputEvent.Type.enter, p, 0), true) : null;
            if (over == last) continue;
            pointerOver[p] = over;
            if (last != null) crossing(last, InputEvent.Type.exit, p, over);
            if (over != null) crossing(over, InputEvent.Type.enter, p, last);
        }
        root.act(delta);
    }

    public void draw() {
        batch.begin();
        if (root.visible) root.draw(batch, 1);
        batch.end();
    }

    void crossing(Actor target, InputEvent.Type type, int pointer, Actor related) {
        InputEvent event = event(type, pointer, 0);
        event.relatedActor = related;
        target.fire(event);
    }

    InputEvent event(InputEvent.Type type, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.type = type;
        float[] at = viewport.toWorld(pointerX[pointer], pointerY[pointer]);
        event.stageX = at[0];
        event.stageY = at[1];
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    Actor hit(InputEvent event, boolean touchable) {
        float[] p = root.parentToLocal(event.stageX, event.stageY);
        return root.hit(p[0], p[1], touchable);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // This stub does not check that the point lies in the viewport, unlike libGDX, which
        // returns false for touches outside it.
        pointerTouched[pointer] = true;
        InputEvent event = moved(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
        Actor target = hit(event, true);
        (target == null ? root : target).fire(event);
        return event.handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocuses(moved(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = false;
        return toFocuses(moved(InputEvent.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    InputEvent moved(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        pointerX[pointer] = screenX;
        pointerY[pointer] = screenY;
        return event(type, pointer, button);
    }

    /** Sends the event to the listeners that took the pointer's touch-down; touch-up releases them. */
    boolean toFocuses(InputEvent event, boolean release) {
        for (Object[] focus : new ArrayList<>(touchFocuses)) {
            if ((int) focus[3] != event.pointer || release && (int) focus[4] != event.button) continue;
            if (release) touchFocuses.remove(focus);
            event.listenerActor = (Actor) focus[1];
            event.target = (Actor) focus[2];
            if (((EventListener) focus[0]).handle(event)) event.handled = true;
        }
        return event.handled;
    }

    @Override
    public boolean keyDown(int keycode) { return key(InputEvent.Type.keyDown, keycode); }

    @Override
    public boolean keyUp(int keycode) { return key(InputEvent.Type.keyUp, keycode); }

    /** Keys go to the keyboard focus, or the root, and bubble up. */
    boolean key(InputEvent.Type type, int keycode) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.type = type;
        event.keyCode = keycode;
        (keyboardFocus == null ? root : keyboardFocus).fire(event);
        return event.handled;
    }

    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        touchFocuses.add(new Object[] {listener, listenerActor, target, pointer, button});
    }

    /** Drops the touch and keyboard focus held by the actor or its descendants. */
    public void unfocus(Actor actor) {
        // Focuses are dropped silently here; libGDX first sends their listeners a cancelled
        // touchUp.
        touchFocuses.removeIf(focus -> ((Actor) focus[1]).isDescendantOf(actor) || ((Actor) focus[2]).isDescendantOf(actor));
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) keyboardFocus = null;
    }
}
