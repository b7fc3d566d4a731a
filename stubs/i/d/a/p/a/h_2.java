// Stand-in for libGDX scene2d Stage: root d, viewport a_4, keyboard focus m; acts, draws and dispatches input.
package i.d.a.p.a;

import java.util.ArrayList;
import java.util.List;

public class h_2 implements i.d.a.InputProcessor {
    public final i.d.a.q.p0.a a_4;
    public final e_2 d = new e_2();
    public b m;
    final List<Object[]> touchFocuses = new ArrayList<>();
    final b[] pointerOver = new b[20];
    final boolean[] pointerTouched = new boolean[20];
    final int[] pointerX = new int[20], pointerY = new int[20];
    final i.d.a.l.q.l_2 batch = new i.d.a.l.q.l_2();

    public h_2(i.d.a.q.p0.a viewport) {
        a_4 = viewport;
        d.P(this);
    }

    public float getWidth() { return a_4.b; }

    public float getHeight() { return a_4.c; }

    /** setKeyboardFocus. */
    public boolean y(b actor) {
        m = actor;
        return true;
    }

    /** Fires exit and enter where a pressed pointer now is over another actor, then acts the root. */
    public void act(float delta) {
        for (int p = 0; p < pointerOver.length; p++) {
            b last = pointerOver[p];
            b over = pointerTouched[p] ? hit(event(f_2.Type.enter, p, 0), true) : null;
            if (over == last) continue;
            pointerOver[p] = over;
            if (last != null) crossing(last, f_2.Type.exit, p, over);
            if (over != null) crossing(over, f_2.Type.enter, p, last);
        }
        d.j(delta);
    }

    public void draw() {
        batch.j();
        if (d.g) d.q(batch, 1);
        batch.s();
    }

    void crossing(b target, f_2.Type type, int pointer, b related) {
        f_2 event = event(type, pointer, 0);
        event.relatedActor = related;
        target.fire(event);
    }

    f_2 event(f_2.Type type, int pointer, int button) {
        f_2 event = new f_2();
        event.stage = this;
        event.type = type;
        float[] at = a_4.toWorld(pointerX[pointer], pointerY[pointer]);
        event.stageX = at[0];
        event.stageY = at[1];
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    b hit(f_2 event, boolean touchable) {
        float[] p = d.parentToLocal(event.stageX, event.stageY);
        return d.hit(p[0], p[1], touchable);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = true;
        f_2 event = moved(f_2.Type.touchDown, screenX, screenY, pointer, button);
        b target = hit(event, true);
        (target == null ? d : target).fire(event);
        return event.f;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocuses(moved(f_2.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        pointerTouched[pointer] = false;
        return toFocuses(moved(f_2.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    f_2 moved(f_2.Type type, int screenX, int screenY, int pointer, int button) {
        pointerX[pointer] = screenX;
        pointerY[pointer] = screenY;
        return event(type, pointer, button);
    }

    /** Sends the event to the listeners that took the pointer's touch-down; touch-up releases them. */
    boolean toFocuses(f_2 event, boolean release) {
        for (Object[] focus : new ArrayList<>(touchFocuses)) {
            if ((int) focus[3] != event.pointer || release && (int) focus[4] != event.button) continue;
            if (release) touchFocuses.remove(focus);
            event.listenerActor = (b) focus[1];
            event.target = (b) focus[2];
            if (((EventListener) focus[0]).handle(event)) event.f = true;
        }
        return event.f;
    }

    @Override
    public boolean keyDown(int keycode) { return key(f_2.Type.keyDown, keycode); }

    @Override
    public boolean keyUp(int keycode) { return key(f_2.Type.keyUp, keycode); }

    /** Keys go to the keyboard focus, or the root, and bubble up. */
    boolean key(f_2.Type type, int keycode) {
        f_2 event = new f_2();
        event.stage = this;
        event.type = type;
        event.keyCode = keycode;
        (m == null ? d : m).fire(event);
        return event.f;
    }

    public void addTouchFocus(EventListener listener, b listenerActor, b target, int pointer, int button) {
        touchFocuses.add(new Object[] {listener, listenerActor, target, pointer, button});
    }

    /** Drops the touch and keyboard focus held by the actor or its descendants. */
    public void unfocus(b actor) {
        touchFocuses.removeIf(focus -> ((b) focus[1]).isDescendantOf(actor) || ((b) focus[2]).isDescendantOf(actor));
        if (m != null && m.isDescendantOf(actor)) m = null;
    }
}
