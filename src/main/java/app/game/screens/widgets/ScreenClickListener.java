package app.game.screens.widgets;

/**
 * A click closes the screen only while it is dismissable.
 */
public class ScreenClickListener extends i.d.a.p.a.l.d_2 {

    public final ScreenBase screen;

    public ScreenClickListener(ScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public void b(i.d.a.p.a.l.d_2.a event, i.d.a.p.a.b actor) {
        if (screen.dismissable) {
            screen.close();
        }
    }
}
