// Stand-in for libGDX RunnableAction: runs the runnable once.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RunnableAction extends com.badlogic.gdx.scenes.scene2d.Action {
    public Runnable runnable;
    boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() { ran = false; }
}
