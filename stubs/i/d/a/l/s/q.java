// Stand-in for libGDX ShapeRenderer: no GL; keeps its matrices and shape type, counts vertices.
package i.d.a.l.s;

import com.badlogic.gdx.math.Matrix4;

public class q {
    public enum a {
        Point, Line, Filled
    }

    public final Renderer a_4 = new Renderer();
    public boolean b;
    public final Matrix4 d = new Matrix4();
    public a g;
    public final Matrix4 projection = new Matrix4();

    public void x(Matrix4 matrix) {
        projection.set(matrix);
        b = true;
    }

    public void y(Matrix4 matrix) {
        d.set(matrix);
        b = true;
    }

    public void j(a type) { g = type; }

    public void p(a preferred, a other, int newVertices) {
        if (g != preferred && g != other) g = preferred;
    }

    public void q() { g = null; }

    /** The immediate-mode renderer: colour b, vertex c. */
    public static class Renderer {
        public int vertices;

        public void b(float r, float g, float b, float a) {
        }

        public void c(float x, float y, float z) { vertices++; }
    }
}
