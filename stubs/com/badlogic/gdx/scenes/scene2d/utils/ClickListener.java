// Stand-in for libGDX ClickListener: clicked on touch-up over the actor that got the touch-down.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    static final float TAP_SQUARE = 14;
    int pressedPointer = -1;
    float downX, downY;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Takes any button, and takes a new press while already pressed, where libGDX refuses one.
        pressedPointer = pointer;
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        boolean over = event.listenerActor.hit(x, y, true) != null
                || Math.abs(x - downX) < TAP_SQUARE && Math.abs(y - downY) < TAP_SQUARE;
        if (over) clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
