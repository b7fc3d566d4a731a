package soltatia.share;

import i.d.a.l.k_2;

import java.util.HashMap;
import java.util.Map;

/** Cache for {@link k_2} instances by URL. */
public class TextureCache implements i.d.a.q.f_2 {
    /**
     * Callers lock on this cache before access, the same monitor a() holds.
     */
    public final Map<String, k_2> textures = new HashMap<>();

    @Override
    public synchronized void a() {
        textures.clear();
    }
}
