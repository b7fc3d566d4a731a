// Stand-in for the libGDX Android backend's files: the app's name for com.badlogic.gdx.backends.android.AndroidFiles.
package app.engine;

import android.content.res.AssetManager;

public class AssetLoader extends com.badlogic.gdx.backends.android.AndroidFiles {
    public AssetLoader(AssetManager assets, String localPath) { super(assets, localPath); }
}
