// Stand-in for libGDX scene2d Group: children s, transform flag w, culling area x.
package i.d.a.p.a;

public class e_2 extends b {
    public final i.d.a.q.a<b> s = new i.d.a.q.a<>();
    public boolean w = true;
    public i.d.a.n.j_2 x;

    /** addActor: takes the actor from its old parent. */
    public void W(b actor) {
        if (actor.b_3 != null) {
            if (actor.b_3 == this) return;
            actor.b_3.removeActor(actor);
        }
        s.a(actor);
        actor.b_3 = this;
        actor.P(a_4);
        childrenChanged();
    }

    public boolean removeActor(b actor) {
        if (!s.q(actor, true)) return false;
        if (a_4 != null) a_4.unfocus(actor);
        actor.b_3 = null;
        actor.P(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        for (b child : s) removeActor(child);
    }

    protected void childrenChanged() {
    }

    public i.d.a.q.a<b> f0() { return s; }

    public void e(i.d.a.n.j_2 cullingArea) { x = cullingArea; }

    @Override
    public void j(float delta) {
        super.j(delta);
        for (b child : s) child.j(delta);
    }

    @Override
    public void q(i.d.a.l.q.b batch, float parentAlpha) {
        for (b child : s) {
            if (child.g) child.q(batch, parentAlpha * r.d);
        }
    }

    @Override
    public void P(h_2 stage) {
        super.P(stage);
        for (b child : s) child.P(stage);
    }

    @Override
    public b hit(float x, float y, boolean touchable) {
        if (touchable && f_4 == i_2.disabled) return null;
        if (!g) return null;
        for (int i = s.b - 1; i >= 0; i--) {
            b child = s.get(i);
            float[] p = child.parentToLocal(x, y);
            b hit = child.hit(p[0], p[1], touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }
}
