// Stand-in for libGDX scene2d.utils Layout: f/c preferred width/height, g validate, d invalidateHierarchy.
package i.d.a.p.a.k;

public interface Layout {
    float f();

    float c();

    void g();

    void d();

    /** Sizes a fill-parent actor to its parent, or to the stage when the parent is the root. */
    static void fillParent(i.d.a.p.a.b actor) {
        if (actor.b_3 == null) return;
        if (actor.a_4 != null && actor.b_3 == actor.a_4.d) actor.O(actor.a_4.getWidth(), actor.a_4.getHeight());
        else actor.O(actor.b_3.k, actor.b_3.l_3);
    }
}
