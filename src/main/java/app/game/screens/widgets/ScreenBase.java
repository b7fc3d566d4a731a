/*
 * Base for modal overlays that sit over the whole stage. It starts hidden and fully transparent,
 * with a tappable backdrop behind a centred content table that has a single replaceable cell.
 * open() raises it to the top, fades it in and takes keyboard focus. close() fades it out, hides
 * it and hands focus to the topmost actor that is not a closed overlay. Subclasses hook
 * onOpened/onClosed and fill the cell with setContent.
 */
package app.game.screens.widgets;

import app.core.Asserts;

import app.puzzle.Game;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

public class ScreenBase extends Table {

    public Table contentTable = new Table();

    /**
     * When false, taps on the backdrop no longer close the screen.
     */
    public boolean dismissable = true;

    /**
     * Set by open() and close(). close() uses it to skip closed overlays when it chooses who gets
     * focus.
     */
    public boolean opened = false;

    public Game game;

    public Style style;

    public Cell contentCell;

    public static class Style {
        public float padTop;
        public float padRight;
        public float padBottom;
        public float padLeft;

        public com.badlogic.gdx.scenes.scene2d.utils.Drawable background;

        public com.badlogic.gdx.scenes.scene2d.utils.Drawable checkedBackground;
    }

    public ScreenBase(Game game, Style style) {
        this.game = game;
        this.style = style;

        fillParent = true;

        visible = false;

        // Alpha starts at 0 so that the fade in open() starts from fully transparent.
        actorColor.a = 0.0f;

        // add backdrop
        com.badlogic.gdx.scenes.scene2d.ui.Button backdrop = new com.badlogic.gdx.scenes.scene2d.ui.Button(
                new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(this.style.checkedBackground, null, null));
        backdrop.fillParent = true;
        // dismissable by tapping on the backdrop
        backdrop.addListener(new ScreenClickListener(this));
        // Added before contentTable, so the backdrop sits below it and only gets taps outside the
        // panel.
        addActor(backdrop);

        // Each padding assignment is paired with sizeInvalid = true. Keep the pairs together when changing
        // paddings.
        padTop = Value.Fixed.valueOf(this.style.padTop);
        sizeInvalid = true;

        padRight = Value.Fixed.valueOf(this.style.padRight);
        sizeInvalid = true;

        padBottom = Value.Fixed.valueOf(this.style.padBottom);
        sizeInvalid = true;

        padLeft = Value.Fixed.valueOf(this.style.padLeft);
        sizeInvalid = true;

        backdrop = new com.badlogic.gdx.scenes.scene2d.ui.Button(
                new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle(this.style.checkedBackground, null, null));
        // An invisible but touchable button that fills the content panel. Taps inside the panel
        // land on it instead of reaching the outer backdrop, so they do not close the screen.
        backdrop.actorColor.a = 0.0f;
        backdrop.fillParent = true;
        contentTable.addActor(backdrop);

        contentTable.setBackground(this.style.background);

        Cell aCell = add(contentTable);
        Integer alignment = aCell.align = Cell.centeri;
        aCell.expand();
        aCell.fill();

        // An empty cell that setContent later fills, keeping 50 units of padding around whatever
        // it holds.
        aCell = contentTable.add(null);
        aCell.align = alignment;
        aCell.expand();
        aCell.fill();

        aCell.pad(50.0f);

        contentCell = aCell;
    }

    public void close() {
        // Input is disabled at once, while the fade still runs, so nothing can be tapped on a
        // closing screen.
        touchable = Touchable.disabled;

        // update screen state
        opened = false;

        // Throws NullPointerException when style is null, before any action is queued.
        style.getClass();
        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOut =
                Asserts.action(com.badlogic.gdx.scenes.scene2d.actions.AlphaAction.class);
        fadeOut.end = 0f;
        fadeOut.duration = 0.2f;
        // A null interpolation makes the 0.2 s fade linear. The VisibleAction then hides the actor
        // only after the fade ends.
        fadeOut.interpolation = null;

        VisibleAction visibleAction =
                Asserts.action(VisibleAction.class);
        visibleAction.visible = false;

        addAction(Asserts.sequence(fadeOut, visibleAction));

        // focus previous visible screen
        Game game = this.game;
        int index = game.stage.root.children.size;
        // Walks the stage root's children from top to bottom. Focus goes to the first actor that
        // is either not an overlay or an overlay still open, for example the menu underneath or an
        // older dialog still showing. If none is found, focus is left unchanged.
        while (--index >= 0) {
            com.badlogic.gdx.scenes.scene2d.Actor actor = game.stage.root.children.get(index);
            if (!(actor instanceof ScreenBase) ||
                    ((ScreenBase) actor).opened) {
                game.stage.setKeyboardFocus(actor);
                break;
            }
        }

        onClosed();
    }

    public void open() {
        touchable = Touchable.enabled;
        visible = true;
        // Integer.MAX_VALUE moves the screen to the end of its parent's children, so it draws
        // above every other overlay.
        setZIndex(Integer.MAX_VALUE);

        // update screen state
        opened = true;

        style.getClass();
        com.badlogic.gdx.scenes.scene2d.Action fadeIn =
                Asserts.fadeIn(0.2f);
        SequenceAction sequence =
                Asserts.action(SequenceAction.class);
        sequence.actions.add(fadeIn);
        com.badlogic.gdx.scenes.scene2d.Actor target = sequence.actor;
        // The sequence is not attached yet, so its actor is normally null here. addAction then
        // sets the actor on the sequence, which passes it on to the fade.
        if (target != null) {
            fadeIn.setActor(target);
        }

        addAction(sequence);

        game.stage.setKeyboardFocus(this);

        onOpened();
    }

    public void show() {
        open();
    }

    public void hide() {
        close();
    }

    public void setContent(com.badlogic.gdx.scenes.scene2d.Actor content) {
        Cell cell = contentCell;
        com.badlogic.gdx.scenes.scene2d.Actor actor = cell.actor;
        // Putting in the same actor again does nothing. The old actor is removed only if it is
        // still a child of the cell's table, and null just clears the cell.
        if (actor != content) {
            if (actor != null && actor.parent == cell.table) {
                actor.remove();
            }
            cell.actor = content;
            if (content != null) {
                cell.table.addActor(content);
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void onClosed() {
    }

    public void onOpened() {
    }
}
