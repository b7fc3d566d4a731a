// Stand-in for libGDX ClickListener: j = clicked, on touch-up over the actor that got the touch-down.
package i.d.a.p.a.l;

import i.d.a.p.a.f_2;

public class e_2 extends i.d.a.p.a.g_2 {
    static final float TAP_SQUARE = 14;
    int pressedPointer = -1;
    float downX, downY;

    @Override
    public boolean g(f_2 event, float x, float y, int pointer, int button) {
        pressedPointer = pointer;
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void i(f_2 event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        boolean over = event.listenerActor.hit(x, y, true) != null
                || Math.abs(x - downX) < TAP_SQUARE && Math.abs(y - downY) < TAP_SQUARE;
        if (over) j(event, x, y);
    }

    public void j(f_2 event, float x, float y) {
    }
}
