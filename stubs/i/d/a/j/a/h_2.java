// Stand-in for libGDX AndroidFileHandle: Internal files come from the Android AssetManager.
package i.d.a.j.a;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class h_2 extends i.d.a.k.a {
    final AssetManager assets;
    final String path;

    public h_2(AssetManager assets, String path, i.d.a.c.a type) {
        super(new File(path), type);
        this.assets = assets;
        this.path = path;
    }

    @Override
    public boolean b() {
        if (type != i.d.a.c.a.Internal) return super.b();
        try {
            assets.open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public InputStream read() throws IOException {
        return type == i.d.a.c.a.Internal ? assets.open(path) : super.read();
    }
}
