// Stand-in for libGDX scene2d.ui Value, with nested Value.Fixed.
package com.badlogic.gdx.scenes.scene2d.ui;

public abstract class Value {
    public abstract float get(com.badlogic.gdx.scenes.scene2d.Actor context);

    public static class Fixed extends Value {
        final float value;

        public Fixed(float value) { this.value = value; }

        @Override
        public float get(com.badlogic.gdx.scenes.scene2d.Actor context) { return value; }

        /** valueOf. */
        public static Fixed valueOf(float value) { return new Fixed(value); }
    }
}
