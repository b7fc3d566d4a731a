// Stand-in for libGDX Application: postRunnable and an error log.
package com.badlogic.gdx;

public interface Application {
    void postRunnable(Runnable runnable);

    void error(String tag, String message, Throwable exception);
}
