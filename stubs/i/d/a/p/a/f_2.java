// Stand-in for libGDX scene2d InputEvent (stage coordinates, pointer, key, related actor).
package i.d.a.p.a;

public class f_2 extends Event {
    public enum Type {
        touchDown, touchUp, touchDragged, enter, exit, keyDown, keyUp
    }

    public Type type;
    public float stageX, stageY;
    public int pointer, button, keyCode;
    public b relatedActor;
}
