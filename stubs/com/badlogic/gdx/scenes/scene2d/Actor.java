// Stand-in for libGDX scene2d Actor: bounds, origin, scale, rotation, colour, actions, listeners, hit testing, events.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

/**
 * Hit testing, coordinate conversion and action handling follow libGDX's arithmetic, but events
 * carry no stop, cancel or bubble flags, so fire can neither be cut short nor report cancellation.
 */
public class Actor {
    public Stage stage;
    public Group parent;
    public final com.badlogic.gdx.utils.Array<EventListener> listeners = new com.badlogic.gdx.utils.Array<>(), captureListeners = new com.badlogic.gdx.utils.Array<>();
    public final com.badlogic.gdx.utils.Array<Action> actions = new com.badlogic.gdx.utils.Array<>();
    public Touchable touchable = Touchable.enabled;
    public boolean visible = true;
    public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, actorRotation;
    public final com.badlogic.gdx.graphics.Color actorColor = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);

    /** act: runs the actions; finished ones are removed and get setActor(null). */
    public void act(float delta) {
        for (int i = 0; i < actions.size; i++) {
            Action action = actions.get(i);
            if (action.act(delta) && i < actions.size) {
                int index = actions.get(i) == action ? i : actions.indexOf(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    /** draw: nothing is rendered. */
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public boolean addListener(EventListener listener) {
        // A null listener is not rejected here; libGDX throws IllegalArgumentException for it.
        if (listeners.indexOf(listener, true) != -1) return false;
        listeners.add(listener);
        return true;
    }

    public boolean remove() { return parent != null && parent.removeActor(this); }

    public void rotateBy(float amount) { actorRotation += amount; }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    public void setColor(float red, float green, float blue, float alpha) { actorColor.set(new com.badlogic.gdx.graphics.Color(red, green, blue, alpha)); }

    public void setColor(com.badlogic.gdx.graphics.Color color) { actorColor.set(color); }

    public void setHeight(float height) { setSize(width, height); }

    public void setWidth(float width) { setSize(width, height); }

    /** setSize: sizeChanged() only when the size changes. */
    public void setSize(float width, float height) {
        if (this.width == width && this.height == height) return;
        this.width = width;
        this.height = height;
        sizeChanged();
    }

    /** setOrigin by alignment (1 centre, 2 top, 4 bottom, 8 left, 16 right). */
    public void setOrigin(int align) {
        originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
        originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y, int align) { setPosition(x - (getX(align) - this.x), y - (getY(align) - this.y)); }

    public void setY(float y) { this.y = y; }

    public void setRotation(float degrees) { actorRotation = degrees; }

    public void setStage(Stage stage) { this.stage = stage; }

    public void setTouchable(Touchable touchable) { this.touchable = touchable; }

    /** setZIndex: Integer.MAX_VALUE puts the actor in front, 0 at the back. */
    public void setZIndex(int index) {
        if (parent == null || !parent.children.removeValue(this, true)) return;
        // A negative index puts the actor at the back here, where libGDX throws
        // IllegalArgumentException for any index below zero.
        if (index >= parent.children.size) parent.children.add(this);
        else parent.children.insert(Math.max(0, index), this);
    }

    /** sizeChanged. */
    public void sizeChanged() {
    }

    public float getX(int align) { return (align & 16) != 0 ? x + width : (align & 8) != 0 ? x : x + width / 2; }

    public float getY(int align) { return (align & 2) != 0 ? y + height : (align & 4) != 0 ? y : y + height / 2; }

    /** The deepest visible, touchable actor at local x, y, or null. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Parent coordinates to this actor's, through position, origin, scale and rotation. */
    public float[] parentToLocal(float x, float y) {
        float tox = x - this.x - originX, toy = y - this.y - originY;
        double rad = Math.toRadians(actorRotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return new float[] {(tox * cos + toy * sin) / scaleX + originX, (-tox * sin + toy * cos) / scaleY + originY};
    }

    public float[] stageToLocal(float x, float y) {
        float[] p = parent == null ? new float[] {x, y} : parent.stageToLocal(x, y);
        return parentToLocal(p[0], p[1]);
    }

    public boolean isDescendantOf(Actor actor) {
        for (Actor parent = this; parent != null; parent = parent.parent) {
            if (parent == actor) return true;
        }
        return false;
    }

    /** Capture listeners from the root down to this actor, then listeners from here up. */
    public void fire(Event event) {
        if (event.stage == null) event.stage = stage;
        event.target = this;
        List<Actor> path = new ArrayList<>();
        for (Actor actor = this; actor != null; actor = actor.parent) path.add(actor);
        for (int i = path.size() - 1; i >= 0; i--) path.get(i).notifyListeners(event, path.get(i).captureListeners);
        for (Actor actor : path) actor.notifyListeners(event, actor.listeners);
    }

    void notifyListeners(Event event, com.badlogic.gdx.utils.Array<EventListener> listeners) {
        for (EventListener listener : listeners) {
            // Listeners cannot tell the capture pass from the bubble pass here, because the
            // capture flag that libGDX sets on the event is not set.
            event.listenerActor = this;
            if (!listener.handle(event)) continue;
            event.handled = true;
            if (event instanceof InputEvent && ((InputEvent) event).type == InputEvent.Type.touchDown && event.stage != null) {
                InputEvent input = (InputEvent) event;
                event.stage.addTouchFocus(listener, this, input.target, input.pointer, input.button);
            }
        }
    }
}
