// Stand-in for libGDX ChangeListener: changed, called for a ChangeEvent.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ChangeListener implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        changed((ChangeEvent) event, event.target);
        return false;
    }

    public abstract void changed(ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor);

    public static class ChangeEvent extends Event {
    }
}
