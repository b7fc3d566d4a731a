// Stand-in for libGDX GdxNativesLoader: there is no native library, so loading does nothing.
package i.d.a.q;

public class h_2 {
    public static void a() {
    }
}
