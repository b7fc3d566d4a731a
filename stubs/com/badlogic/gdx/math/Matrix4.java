// Stand-in for libGDX Matrix4, column-major, pure Java.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** setToOrtho2D(x, y, width, height) with near 0 and far 1. */
    public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
        java.util.Arrays.fill(val, 0);
        val[0] = 2 / width;
        val[5] = 2 / height;
        val[10] = -2;
        val[12] = -(2 * x + width) / width;
        val[13] = -(2 * y + height) / height;
        val[14] = -1;
        val[15] = 1;
        return this;
    }

    public Matrix4 set(Matrix4 matrix) {
        System.arraycopy(matrix.val, 0, val, 0, 16);
        return this;
    }

    /** Post-multiplies by a translation. */
    public Matrix4 translate(float x, float y, float z) {
        for (int i = 0; i < 4; i++) {
            val[12 + i] += val[i] * x + val[4 + i] * y + val[8 + i] * z;
        }
        return this;
    }
}
