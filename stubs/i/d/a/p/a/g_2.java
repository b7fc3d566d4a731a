// Stand-in for libGDX scene2d InputListener: g touchDown, i touchUp, b enter, c exit, d keyDown, in local coordinates.
package i.d.a.p.a;

public class g_2 implements EventListener {
    @Override
    public boolean handle(Event e) {
        if (!(e instanceof f_2)) return false;
        f_2 event = (f_2) e;
        if (event.type == f_2.Type.keyDown) return d(event, event.keyCode);
        if (event.type == f_2.Type.keyUp) return false;
        float[] p = event.listenerActor.stageToLocal(event.stageX, event.stageY);
        switch (event.type) {
            case touchDown:
                return g(event, p[0], p[1], event.pointer, event.button);
            case touchUp:
                i(event, p[0], p[1], event.pointer, event.button);
                return true;
            case touchDragged:
                touchDragged(event, p[0], p[1], event.pointer);
                return true;
            case enter:
                b(event, p[0], p[1], event.pointer, event.relatedActor);
                return false;
            default:
                c(event, p[0], p[1], event.pointer, event.relatedActor);
                return false;
        }
    }

    public boolean g(f_2 event, float x, float y, int pointer, int button) { return false; }

    public void i(f_2 event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(f_2 event, float x, float y, int pointer) {
    }

    public void b(f_2 event, float x, float y, int pointer, b fromActor) {
    }

    public void c(f_2 event, float x, float y, int pointer, b toActor) {
    }

    public boolean d(f_2 event, int keycode) { return false; }
}
