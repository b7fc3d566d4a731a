// Stand-in for libGDX scene2d.ui Value, with nested g_2 = Value.Fixed.
package app.ui.colors;

public abstract class u {
    public abstract float get(i.d.a.p.a.b context);

    public static class g_2 extends u {
        final float value;

        public g_2(float value) { this.value = value; }

        @Override
        public float get(i.d.a.p.a.b context) { return value; }

        /** valueOf. */
        public static g_2 b(float value) { return new g_2(value); }
    }
}
