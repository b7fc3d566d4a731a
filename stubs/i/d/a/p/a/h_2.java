// Stand-in for libGDX scene2d Stage: root d, viewport a_4, keyboard focus m; acts, draws and dispatches input.
package i.d.a.p.a;

import java.util.ArrayList;
import java.util.List;

public class h_2 implements i.d.a.InputProcessor {
    public final i.d.a.q.p0.a a_4;
    public final e_2 d = new e_2();
    public b m;
    final List<TouchFocus> touchFocuses = new ArrayList<>();
    final b[] pointerOver = new b[20];
    final boolean[] pointerTouched = new boolean[20];
    final int[] pointerX = new int[20], pointerY = new int[20];
    final i.d.a.l.q.l_2 batch = new i.d.a.l.q.l_2();

    public h_2(i.d.a.q.p0.a viewport) {
        a_4 = viewport;
        d.P(this);
    }

    public float getWidth() {
        return a_4.b;
    }

    public float getHeight() {
        return a_4.c;
    }

    public void addActor(b actor) {
        d.W(actor);
    }

    /** setKeyboardFocus. */
    public boolean y(b actor) {
        m = actor;
        return true;
    }

    /** Fires enter and exit for the pointers that are down, then acts the root. */
    public void act(float delta) {
        for (int p = 0; p < pointerOver.length; p++) {
            b over = pointerOver[p];
            if (pointerTouched[p]) {
                pointerOver[p] = enterAndExit(over, p);
            } else if (over != null) {
                pointerOver[p] = null;
                crossing(over, f_2.Type.exit, p, null);
            }
        }
        d.j(delta);
    }

    public void draw() {
        batch.j();
        if (d.g) d.q(batch, 1);
        batch.s();
    }

    b enterAndExit(b overLast, int pointer) {
        float[] at = a_4.toWorld(pointerX[pointer], pointerY[pointer]);
        b over = hit(at[0], at[1], true);
        if (over == overLast) return overLast;
        if (overLast != null) crossing(overLast, f_2.Type.exit, pointer, over);
        if (over != null) crossing(over, f_2.Type.enter, pointer, overLast);
        return over;
    }

    void crossing(b target, f_2.Type type, int pointer, b related) {
        f_2 event = event(type, pointerX[pointer], pointerY[pointer], pointer, 0);
        event.relatedActor = related;
        target.fire(event);
    }

    f_2 event(f_2.Type type, int screenX, int screenY, int pointer, int button) {
        f_2 event = new f_2();
        event.stage = this;
        event.type = type;
        float[] at = a_4.toWorld(screenX, screenY);
        event.stageX = at[0];
        event.stageY = at[1];
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    /** The topmost actor at stage coordinates. */
    public b hit(float stageX, float stageY, boolean touchable) {
        float[] p = d.parentToLocal(stageX, stageY);
        return d.hit(p[0], p[1], touchable);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = true;
        pointerX[pointer] = screenX;
        pointerY[pointer] = screenY;
        f_2 event = event(f_2.Type.touchDown, screenX, screenY, pointer, button);
        b target = hit(event.stageX, event.stageY, true);
        (target == null ? d : target).fire(event);
        return event.f;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        pointerX[pointer] = screenX;
        pointerY[pointer] = screenY;
        return toFocuses(event(f_2.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = false;
        pointerX[pointer] = screenX;
        pointerY[pointer] = screenY;
        return toFocuses(event(f_2.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    boolean toFocuses(f_2 event, boolean release) {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != event.pointer || release && focus.button != event.button) continue;
            if (release) touchFocuses.remove(focus);
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) event.f = true;
        }
        return event.f;
    }

    @Override
    public boolean keyDown(int keycode) {
        return key(f_2.Type.keyDown, keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return key(f_2.Type.keyUp, keycode);
    }

    boolean key(f_2.Type type, int keycode) {
        f_2 event = new f_2();
        event.stage = this;
        event.type = type;
        event.keyCode = keycode;
        (m == null ? d : m).fire(event);
        return event.f;
    }

    public void addTouchFocus(EventListener listener, b listenerActor, b target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /** Drops the touch and keyboard focus held by the actor or its descendants. */
    public void unfocus(b actor) {
        touchFocuses.removeIf(focus -> focus.listenerActor.isDescendantOf(actor) || focus.target.isDescendantOf(actor));
        if (m != null && m.isDescendantOf(actor)) m = null;
    }

    static class TouchFocus {
        EventListener listener;
        b listenerActor, target;
        int pointer, button;
    }
}
