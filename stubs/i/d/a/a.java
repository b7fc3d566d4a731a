// Stand-in for libGDX Application: i = postRunnable, g = error log.
package i.d.a;

public interface a {
    void i(Runnable runnable);

    void g(String tag, String message, Throwable exception);
}
