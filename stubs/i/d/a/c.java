// Stand-in for libGDX Files, with nested a = FileType.
package i.d.a;

public interface c {
    enum a {
        Classpath, Internal, External, Absolute, Local
    }

    i.d.a.k.a getFileHandle(String path, a type);

    default i.d.a.k.a internal(String path) { return getFileHandle(path, a.Internal); }
}
