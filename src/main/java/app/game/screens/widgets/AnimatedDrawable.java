package app.game.screens.widgets;

import app.core.Asserts;

import i.d.a.l.q.n;

/**
 * Drawable that advances its own clock by each frame's delta and draws the frame for that time.
 */
public class AnimatedDrawable extends com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable {

    public i.d.a.l.q.a<n> animation;
    public float stateTime;

    public AnimatedDrawable(i.d.a.l.q.a<n> animation) {
        this.animation = animation;

        // The drawable's size is fixed from frame 0.
        n frame0 = animation.a(0.0f);
        minWidth = frame0.f;
        minHeight = frame0.g;
    }

    @Override
    public void draw(i.d.a.l.q.b batch, float x, float y, float width, float height) {
        stateTime += ((i.d.a.j.a.l_2) Asserts.graphics).b();

        // force a looping play mode while drawing
        i.d.a.l.q.a.a_2 oldPlayMode;
        // NORMAL and REVERSED are made to loop only for this lookup, so frames keep cycling as
        // stateTime grows. The mode is restored afterwards, so the shared animation keeps its own
        // setting.
        if ((oldPlayMode = animation.d) == i.d.a.l.q.a.a_2.NORMAL ||
                oldPlayMode == i.d.a.l.q.a.a_2.REVERSED) {
            if (oldPlayMode == i.d.a.l.q.a.a_2.NORMAL) {
                animation.d = i.d.a.l.q.a.a_2.LOOP;
            } else {
                animation.d = i.d.a.l.q.a.a_2.LOOP_REVERSED;
            }
        }

        // render
        n region = animation.a(stateTime);

        // restore
        animation.d = oldPlayMode;

        i.d.a.l.q.l_2 b = (i.d.a.l.q.l_2) batch;
        b.r(region, x, y, width, height);
    }
}
