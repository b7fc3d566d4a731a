/*
 * Consumer that casts its argument to a Runnable and posts it to the libGDX application to run on
 * the render thread; it does nothing when no application is set.
 */
package app.puzzle;

import com.badlogic.gdx.Application;
import support.Asserts;
import support.Consumer;

@SuppressWarnings("ALL")
public final class PostRunnable implements Consumer {
    public static final PostRunnable INSTANCE = new PostRunnable();

    @Override
    public final void accept(Object obj) {
        Runnable r = (Runnable) obj;
        String string = GameData.TAG;
        Application b = Asserts.app;
        if (b != null)
            b.postRunnable(r);
    }
}
