// Stand-in for libGDX scene2d Actor: bounds, origin, scale, rotation, colour, actions, listeners, hit testing, events.
package i.d.a.p.a;

import java.util.ArrayList;
import java.util.List;

public class b {
    public h_2 a_4;
    public e_2 b_3;
    public final i.d.a.q.a<EventListener> c_3 = new i.d.a.q.a<>(), d = new i.d.a.q.a<>();
    public final i.d.a.q.a<a> e = new i.d.a.q.a<>();
    public i_2 f_4 = i_2.enabled;
    public boolean g = true;
    public float i_3, j_3, k, l_3, m_3, n_2, o_2 = 1, p_2 = 1, q_2;
    public final i.d.a.l.a r = new i.d.a.l.a(1, 1, 1, 1);

    /** act: runs the actions; finished ones are removed and get c(null). */
    public void j(float delta) {
        for (int i = 0; i < e.b; i++) {
            a action = e.get(i);
            if (action.act(delta) && i < e.b) {
                int index = e.get(i) == action ? i : e.indexOf(action, true);
                if (index != -1) {
                    e.removeIndex(index);
                    action.c(null);
                    i--;
                }
            }
        }
    }

    /** draw: nothing is rendered. */
    public void q(i.d.a.l.q.b batch, float parentAlpha) {
    }

    public void k(a action) {
        action.c(this);
        e.a(action);
    }

    public boolean l(EventListener listener) {
        if (c_3.indexOf(listener, true) != -1) return false;
        c_3.a(listener);
        return true;
    }

    public boolean D() { return b_3 != null && b_3.removeActor(this); }

    public void E(float amount) { q_2 += amount; }

    public void F(float x, float y, float width, float height) {
        L(x, y);
        O(width, height);
    }

    public void G(float red, float green, float blue, float alpha) { r.e(new i.d.a.l.a(red, green, blue, alpha)); }

    public void H(i.d.a.l.a color) { r.e(color); }

    public void J(float height) { O(k, height); }

    public void R(float width) { O(width, l_3); }

    /** setSize: U() only when the size changes. */
    public void O(float width, float height) {
        if (k == width && l_3 == height) return;
        k = width;
        l_3 = height;
        U();
    }

    /** setOrigin by alignment (1 centre, 2 top, 4 bottom, 8 left, 16 right). */
    public void K(int align) {
        m_3 = (align & 8) != 0 ? 0 : (align & 16) != 0 ? k : k / 2;
        n_2 = (align & 4) != 0 ? 0 : (align & 2) != 0 ? l_3 : l_3 / 2;
    }

    public void L(float x, float y) {
        i_3 = x;
        j_3 = y;
    }

    public void M(float x, float y, int align) { L(x - (w(align) - i_3), y - (x(align) - j_3)); }

    public void S(float y) { j_3 = y; }

    public void N(float degrees) { q_2 = degrees; }

    public void P(h_2 stage) { a_4 = stage; }

    public void Q(i_2 touchable) { f_4 = touchable; }

    /** setZIndex: Integer.MAX_VALUE puts the actor in front, 0 at the back. */
    public void T(int index) {
        if (b_3 == null || !b_3.s.q(this, true)) return;
        if (index >= b_3.s.b) b_3.s.a(this);
        else b_3.s.insert(Math.max(0, index), this);
    }

    /** sizeChanged. */
    public void U() {
    }

    public float w(int align) { return (align & 16) != 0 ? i_3 + k : (align & 8) != 0 ? i_3 : i_3 + k / 2; }

    public float x(int align) { return (align & 2) != 0 ? j_3 + l_3 : (align & 4) != 0 ? j_3 : j_3 + l_3 / 2; }

    /** The deepest visible, touchable actor at local x, y, or null. */
    public b hit(float x, float y, boolean touchable) {
        if (touchable && f_4 != i_2.enabled || !g) return null;
        return x >= 0 && x < k && y >= 0 && y < l_3 ? this : null;
    }

    /** Parent coordinates to this actor's, through position, origin, scale and rotation. */
    public float[] parentToLocal(float x, float y) {
        float tox = x - i_3 - m_3, toy = y - j_3 - n_2;
        double rad = Math.toRadians(q_2);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return new float[] {(tox * cos + toy * sin) / o_2 + m_3, (-tox * sin + toy * cos) / p_2 + n_2};
    }

    public float[] stageToLocal(float x, float y) {
        float[] p = b_3 == null ? new float[] {x, y} : b_3.stageToLocal(x, y);
        return parentToLocal(p[0], p[1]);
    }

    public boolean isDescendantOf(b actor) {
        for (b parent = this; parent != null; parent = parent.b_3) {
            if (parent == actor) return true;
        }
        return false;
    }

    /** Capture listeners from the root down to this actor, then listeners from here up. */
    public void fire(Event event) {
        if (event.stage == null) event.stage = a_4;
        event.target = this;
        List<b> path = new ArrayList<>();
        for (b actor = this; actor != null; actor = actor.b_3) path.add(actor);
        for (int i = path.size() - 1; i >= 0; i--) path.get(i).notifyListeners(event, path.get(i).d);
        for (b actor : path) actor.notifyListeners(event, actor.c_3);
    }

    void notifyListeners(Event event, i.d.a.q.a<EventListener> listeners) {
        for (EventListener listener : listeners) {
            event.listenerActor = this;
            if (!listener.handle(event)) continue;
            event.f = true;
            if (event instanceof f_2 && ((f_2) event).type == f_2.Type.touchDown && event.stage != null) {
                f_2 input = (f_2) event;
                event.stage.addTouchFocus(listener, this, input.target, input.pointer, input.button);
            }
        }
    }
}
