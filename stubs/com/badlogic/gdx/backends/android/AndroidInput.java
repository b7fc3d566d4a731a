// Stand-in for libGDX AndroidInput: queues the view's touches and keys for the frame loop.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Built from the view alone, unlike libGDX's input, which also takes the application, context and
 * configuration.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4;

    InputProcessor processor;
    boolean catchBack;
    final List<int[]> events = new ArrayList<>();

    public AndroidInput(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

    @Override
    public InputProcessor getInputProcessor() { return processor; }

    @Override
    public void setCatchBackKey(boolean catchBack) { this.catchBack = catchBack; }

    @Override
    public void processEvents() {
        List<int[]> queued;
        synchronized (events) {
            queued = new ArrayList<>(events);
            events.clear();
        }
        if (processor == null) return;
        for (int[] e : queued) {
            switch (e[0]) {
                case TOUCH_DOWN: processor.touchDown(e[1], e[2], e[3], 0); break;
                case TOUCH_UP: processor.touchUp(e[1], e[2], e[3], 0); break;
                case TOUCH_DRAGGED: processor.touchDragged(e[1], e[2], e[3]); break;
                case KEY_DOWN: processor.keyDown(e[1]); break;
                default: processor.keyUp(e[1]); break;
            }
        }
    }

    void post(int... event) {
        synchronized (events) { events.add(event); }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                post(TOUCH_DOWN, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                post(TOUCH_UP, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    post(TOUCH_DRAGGED, (int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only keyDown and keyUp are posted here; libGDX also posts keyTyped for a key that
        // carries a character, and this stub never calls keyTyped.
        if (event.getAction() == KeyEvent.ACTION_DOWN) post(KEY_DOWN, keyCode);
        else if (event.getAction() == KeyEvent.ACTION_UP) post(KEY_UP, keyCode);
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack;
    }
}
