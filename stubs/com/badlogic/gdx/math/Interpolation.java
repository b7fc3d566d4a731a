// Stand-in for libGDX Interpolation: curves from 0 to 1 used by temporal actions.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    /** Linear. */
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) { return a; }
    };
    /** Fast start, slow end. */
    public static final Interpolation pow2Out = new Interpolation() {
        @Override
        public float apply(float a) { return 1 - (1 - a) * (1 - a); }
    };
    /** Smooth start and end. */
    public static final Interpolation smooth = new Interpolation() {
        @Override
        public float apply(float a) { return a * a * (3 - 2 * a); }
    };

    public abstract float apply(float a);

    /** Elastic out: overshoots and settles at 1. */
    public static class ElasticOut extends Interpolation {
        final float value, power, bounces, scale;

        public ElasticOut(float value, float power, int bounces, float scale) {
            this.value = value;
            this.power = power;
            this.scale = scale;
            this.bounces = (float) (bounces * Math.PI * (bounces % 2 == 0 ? 1 : -1));
        }

        @Override
        public float apply(float a) {
            if (a == 0) return 0;
            a = 1 - a;
            return 1 - (float) (Math.pow(value, power * (a - 1)) * Math.sin(a * bounces)) * scale;
        }
    }
}
