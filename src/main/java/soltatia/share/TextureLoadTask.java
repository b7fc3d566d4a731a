package soltatia.share;

import common.AssetLoader;
import common.Callback;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

/** Turns downloaded image bytes into a cached texture and hands it to the callback. */
public class TextureLoadTask implements Runnable {
    public final TextureCallback callback;
    public final AssetLoader.Result response;

    public TextureLoadTask(TextureCallback callback, AssetLoader.Result response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        final TextureCache cache = this.callback.cache;
        final AssetLoader.Result result = this.response;
        final String url = this.callback.url;
        final Callback target = this.callback.callback;

        // On a failed request or a missing body, nothing is cached and the target callback never
        // runs, so the ad is never animated.
        if (result == null) {
            // Request failed.
            return;
        }
        if (result.data == null) {
            // Failed to download resource.
            return;
        }

        final com.badlogic.gdx.graphics.Pixmap pixmap =
            new com.badlogic.gdx.graphics.Pixmap(result.data, 0, result.data.length);

        final Texture texture = new Texture(
            new PixmapTextureData(pixmap, null, false, false, true)
        );
        final Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        texture.setFilter(filter, filter);

        // Locks on the cache like the read in SoltaTiaWidget. A later load of the same URL replaces
        // the entry.
        synchronized (cache) {
            cache.textures.put(url, texture);
        }
        // Called outside the lock, on the same thread as this task.
        target.accept(texture);
    }
}
