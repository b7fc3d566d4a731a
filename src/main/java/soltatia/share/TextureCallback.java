/*
 * Receives the AssetLoader result and posts a TextureLoadTask to the libGDX application, because
 * the texture has to be created on the GL thread. If Asserts.app is null the result is dropped and
 * the wrapped callback never runs.
 */
package soltatia.share;

import common.AssetLoader;
import common.Asserts;
import common.Callback;

/** Hands a download result to a {@link TextureLoadTask} on the application's thread. */
public class TextureCallback implements Callback {
    public final TextureCache cache;
    public final String url;
    public final Callback callback;

    public TextureCallback(final TextureCache cache, final String url, final Callback callback) {
        this.cache = cache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void accept(final Object object) {
        final AssetLoader.Result response = (AssetLoader.Result) object;
        final com.badlogic.gdx.Application app = Asserts.app;
        if (app != null) {
            app.postRunnable(new TextureLoadTask(this, response));
        }
    }
}
