// Stand-in for libGDX Input: routes the view's touches and keys to one input processor.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();

    /** When on, BACK is consumed and goes only to the processor. */
    void setCatchBackKey(boolean catchBack);

    /** Delivers the queued events; the frame loop calls it. */
    void processEvents();
}
