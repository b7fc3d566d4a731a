// Stand-in for libGDX Gdx: the one holder of the engine globals (the Asserts helpers extend it).
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static com.badlogic.gdx.AbstractGraphics graphics;
    public static Input input;
    public static app.engine.ViewSetup audio;
    public static Files files;
}
