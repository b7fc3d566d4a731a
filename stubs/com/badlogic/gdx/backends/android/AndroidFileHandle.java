// Stand-in for libGDX AndroidFileHandle: Internal files come from the Android AssetManager.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Internal paths go to the AssetManager; unlike libGDX, exists gives false for an asset directory.
 */
public class AndroidFileHandle extends com.badlogic.gdx.files.FileHandle {
    final AssetManager assets;
    final String path;

    public AndroidFileHandle(AssetManager assets, String path, com.badlogic.gdx.Files.FileType type) {
        super(new File(path), type);
        this.assets = assets;
        this.path = path;
    }

    @Override
    public boolean exists() {
        if (type != com.badlogic.gdx.Files.FileType.Internal) return super.exists();
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public InputStream read() throws IOException {
        return type == com.badlogic.gdx.Files.FileType.Internal ? assets.open(path) : super.read();
    }
}
