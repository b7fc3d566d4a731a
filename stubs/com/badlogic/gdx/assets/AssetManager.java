// Stand-in for libGDX AssetManager: loads textures, sounds and fonts by name on first get and keeps them; a missing file fails naming it.
package com.badlogic.gdx.assets;

import java.util.HashMap;
import java.util.Map;

public class AssetManager {
    final Map<String, Object> assets = new HashMap<>();

    public synchronized <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            com.badlogic.gdx.files.FileHandle file = com.badlogic.gdx.Gdx.files.internal(fileName);
            if (!file.exists()) throw new IllegalArgumentException("Asset not found: " + fileName);
            if (type == com.badlogic.gdx.graphics.Texture.class) asset = new com.badlogic.gdx.graphics.Texture(file);
            else if (type == com.badlogic.gdx.audio.Sound.class) asset = new com.badlogic.gdx.backends.android.AndroidSound(fileName);
            else if (type == com.badlogic.gdx.graphics.g2d.BitmapFont.class) asset = new com.badlogic.gdx.graphics.g2d.BitmapFont(file);
            else throw new IllegalArgumentException("No loader for " + type.getName() + ": " + fileName);
            assets.put(fileName, asset);
        }
        return type.cast(asset);
    }
}
