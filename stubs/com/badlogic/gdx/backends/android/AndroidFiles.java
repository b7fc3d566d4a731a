// Stand-in for libGDX AndroidFiles: Internal from the AssetManager assets, Local under the app's files folder.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import java.io.File;

public class AndroidFiles implements com.badlogic.gdx.Files {
    public final AssetManager assets;
    final String localPath;

    public AndroidFiles(AssetManager assets, String localPath) {
        this.assets = assets;
        this.localPath = localPath;
    }

    @Override
    public com.badlogic.gdx.files.FileHandle getFileHandle(String path, FileType type) {
        if (type == FileType.Internal) return new AndroidFileHandle(assets, path, type);
        return new AndroidFileHandle(assets, type == FileType.Local ? new File(localPath, path).getPath() : path, type);
    }
}
