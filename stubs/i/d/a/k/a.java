// Stand-in for libGDX FileHandle: c = file, b = exists.
package i.d.a.k;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a {
    protected final File file;
    protected final i.d.a.c.a type;

    public a(File file) { this(file, i.d.a.c.a.Absolute); }

    protected a(File file, i.d.a.c.a type) {
        this.file = file;
        this.type = type;
    }

    public File c() { return file; }

    public boolean b() { return file.exists(); }

    public InputStream read() throws IOException { return new FileInputStream(file); }

    public OutputStream write(boolean append) throws IOException { return new FileOutputStream(file, append); }

    @Override
    public String toString() { return file.getPath() + " (" + type + ")"; }
}
