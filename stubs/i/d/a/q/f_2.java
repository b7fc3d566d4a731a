// Stand-in for libGDX Disposable.
package i.d.a.q;

public interface f_2 {
    void a();
}
