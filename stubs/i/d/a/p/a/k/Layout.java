// Stand-in for libGDX scene2d.utils Layout: f/c preferred width/height, g validate, d invalidateHierarchy.
package i.d.a.p.a.k;

public interface Layout {
    float f();

    float c();

    void g();

    void d();
}
