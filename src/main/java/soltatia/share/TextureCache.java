package soltatia.share;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

/** Cache for {@link Texture} instances by URL. */
public class TextureCache implements com.badlogic.gdx.utils.Disposable {
    /**
     * Callers lock on this cache before access, the same monitor dispose() holds.
     */
    public final Map<String, Texture> textures = new HashMap<>();

    @Override
    public synchronized void dispose() {
        textures.clear();
    }
}
