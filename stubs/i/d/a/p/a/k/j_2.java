// Stand-in for libGDX scene2d.ui ScrollPane: P/Q scroll x/y, R/S visual x/y; dragging scrolls, the widget follows.
package i.d.a.p.a.k;

public class j_2 extends w {
    public float P, Q, R, S;
    i.d.a.p.a.b widget;
    float lastX, lastY;

    public j_2(i.d.a.p.a.b widget, d_2 style) {
        q0(widget);
        l(new i.d.a.p.a.g_2() {
            @Override
            public boolean g(i.d.a.p.a.f_2 event, float x, float y, int pointer, int button) {
                lastX = event.stageX;
                lastY = event.stageY;
                return true;
            }

            @Override
            public void touchDragged(i.d.a.p.a.f_2 event, float x, float y, int pointer) {
                P -= event.stageX - lastX;
                Q += event.stageY - lastY;
                lastX = event.stageX;
                lastY = event.stageY;
            }
        });
    }

    /** setActor. */
    public void q0(i.d.a.p.a.b actor) {
        if (widget == actor) return;
        if (widget != null) removeActor(widget);
        widget = actor;
        if (actor != null) W(actor);
    }

    @Override
    public void j(float delta) {
        if (widget != null) {
            P = Math.max(0, Math.min(P, widget.k - k));
            Q = Math.max(0, Math.min(Q, widget.l_3 - l_3));
            R = P;
            S = Q;
            widget.L(-R, l_3 - widget.l_3 + S);
        }
        super.j(delta);
    }

    /** ScrollPaneStyle. */
    public static class d_2 {
    }
}
