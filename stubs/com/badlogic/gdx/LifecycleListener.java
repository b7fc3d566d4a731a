// Stand-in for libGDX LifecycleListener.
package com.badlogic.gdx;

public interface LifecycleListener {
    void pause();

    void resume();

    void dispose();
}
