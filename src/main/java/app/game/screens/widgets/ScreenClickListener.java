/*
 * Closes its screen on a change event from the backdrop button, unless the screen is set as not
 * dismissable.
 */
package app.game.screens.widgets;

public class ScreenClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {

    public final ScreenBase screen;

    public ScreenClickListener(ScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
        if (screen.dismissable) {
            screen.close();
        }
    }
}
