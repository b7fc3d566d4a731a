// Stand-in for libGDX AndroidFiles: Internal from the AssetManager c_3, Local under the app's files folder.
package i.d.a.j.a;

import android.content.res.AssetManager;

import java.io.File;

public class i_2 implements i.d.a.c {
    public final AssetManager c_3;
    final String localPath;

    public i_2(AssetManager assets, String localPath) {
        c_3 = assets;
        this.localPath = localPath;
    }

    @Override
    public i.d.a.k.a getFileHandle(String path, a type) {
        if (type == a.Internal) return new h_2(c_3, path, type);
        return new h_2(c_3, type == a.Local ? new File(localPath, path).getPath() : path, type);
    }
}
