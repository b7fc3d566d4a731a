// Stand-in for libGDX scene2d.ui ScrollPane: scroll and visual amounts x/y; dragging scrolls, the widget follows.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ScrollPane extends WidgetGroup {
    public float amountX, amountY, visualAmountX, visualAmountY;
    com.badlogic.gdx.scenes.scene2d.Actor widget;
    float lastX, lastY;

    /**
     * The style goes unused, unlike libGDX, where it supplies the background and scroll bars.
     */
    public ScrollPane(com.badlogic.gdx.scenes.scene2d.Actor widget, ScrollPaneStyle style) {
        setActor(widget);
        addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                lastX = event.stageX;
                lastY = event.stageY;
                return true;
            }

            @Override
            public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
                amountX -= event.stageX - lastX;
                amountY += event.stageY - lastY;
                lastX = event.stageX;
                lastY = event.stageY;
            }
        });
    }

    /** setActor. */
    public void setActor(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        if (widget == actor) return;
        if (widget != null) removeActor(widget);
        widget = actor;
        if (actor != null) addActor(actor);
    }

    @Override
    public void act(float delta) {
        if (widget != null) {
            amountX = Math.max(0, Math.min(amountX, widget.width - width));
            amountY = Math.max(0, Math.min(amountY, widget.height - height));
            // The visual amount jumps straight to the clamped amount, without the smoothing, fling
            // or overscroll that libGDX has.
            visualAmountX = amountX;
            visualAmountY = amountY;
            widget.setPosition(-visualAmountX, height - widget.height + visualAmountY);
        }
        super.act(delta);
    }

    /** ScrollPaneStyle. */
    public static class ScrollPaneStyle {
    }
}
