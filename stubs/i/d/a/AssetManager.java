// Stand-in for libGDX AssetManager: loads textures, sounds and fonts by name on first get and keeps them; a missing file fails naming it.
package i.d.a;

import java.util.HashMap;
import java.util.Map;

public class AssetManager {
    final Map<String, Object> assets = new HashMap<>();

    public synchronized <T> T r(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            i.d.a.k.a file = Gdx.files.internal(fileName);
            if (!file.b()) throw new IllegalArgumentException("Asset not found: " + fileName);
            if (type == i.d.a.l.k_2.class) asset = new i.d.a.l.k_2(file);
            else if (type == i.d.a.i.b.class) asset = new i.d.a.j.a.AndroidSound(fileName);
            else if (type == i.d.a.l.q.BitmapFont.class) asset = new i.d.a.l.q.BitmapFont(file);
            else throw new IllegalArgumentException("No loader for " + type.getName() + ": " + fileName);
            assets.put(fileName, asset);
        }
        return type.cast(asset);
    }
}
