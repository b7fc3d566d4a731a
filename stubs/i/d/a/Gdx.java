// Stand-in for libGDX Gdx: the one holder of the engine globals (the Asserts helpers extend it).
package i.d.a;

public class Gdx {
    public static a app;
    public static i.d.a.j.a.l_2 graphics;
    public static Input input;
    public static app.engine.ViewSetup audio;
    public static c files;
}
