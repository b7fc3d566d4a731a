// Stand-in for libGDX scene2d.ui Button: a click toggles isChecked and fires a ChangeEvent.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends Table {
    public boolean isChecked, isDisabled, programmaticChangeEvents = true;
    public final ButtonStyle style;

    public Button(ButtonStyle style) {
        this.style = style;
        // The background stays style.up; libGDX picks the down, checked or disabled drawable to
        // match the state.
        setBackground(style.up);
        addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                if (isDisabled) return;
                setChecked(!isChecked, true);
            }
        });
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setChecked, firing a ChangeEvent when asked. */
    public void setChecked(boolean checked, boolean fireEvent) {
        if (isChecked == checked) return;
        isChecked = checked;
        // A cancelled ChangeEvent keeps the new state, unlike libGDX, which reverts it.
        if (fireEvent) fire(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent());
    }

    /** ButtonStyle: up, down, checked, disabled. */
    public static class ButtonStyle {
        public com.badlogic.gdx.scenes.scene2d.utils.Drawable up, down, checked, disabled;

        public ButtonStyle() {
        }

        public ButtonStyle(com.badlogic.gdx.scenes.scene2d.utils.Drawable up, com.badlogic.gdx.scenes.scene2d.utils.Drawable down, com.badlogic.gdx.scenes.scene2d.utils.Drawable checked) {
            this.up = up;
            this.down = down;
            this.checked = checked;
        }
    }
}
