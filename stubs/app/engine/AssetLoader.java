// Stand-in for the libGDX Android backend's files (AndroidFiles), the same class as i.d.a.j.a.i_2.
package app.engine;

import android.content.res.AssetManager;

public class AssetLoader extends com.badlogic.gdx.backends.android.AndroidFiles {
    public AssetLoader(AssetManager assets, String localPath) { super(assets, localPath); }
}
