package app.game.screens.widgets;

import app.core.Asserts;

import app.puzzle.Game;
import i.d.a.p.a.i_2;
import i.d.a.p.a.j.k_2;
import i.d.a.p.a.j.n;
import i.d.a.p.a.k.b;
import i.d.a.p.a.k.o;
import app.ui.colors.u;

/**
 * Base for modal screens: a backdrop that closes the screen on tap, a content table with a
 * replaceable content cell, and fades on open and close.
 */
public class ScreenBase extends o {

    public o contentTable = new o();

    public boolean dismissable = true;

    public boolean opened = false;

    public Game game;

    public Style style;

    public b contentCell;

    public static class Style {
        public float padTop;
        public float padRight;
        public float padBottom;
        public float padLeft;

        public i.d.a.p.a.l.g_2 background;

        public i.d.a.p.a.l.g_2 checkedBackground;
    }

    public ScreenBase(Game game, Style style) {
        this.game = game;
        this.style = style;

        A = true;

        g = false;

        r.d = 0.0f;

        // add backdrop
        i.d.a.p.a.k.a backdrop = new i.d.a.p.a.k.a(
                new i.d.a.p.a.k.a.c(this.style.checkedBackground, null, null));
        backdrop.A = true;
        // dismissable by tapping on the backdrop
        backdrop.l(new ScreenClickListener(this));
        // The backdrop is added before the content table, so it sits behind it.
        W(backdrop);

        // Each padding assignment is paired with J = true. Keep the pairs together when changing
        // paddings.
        X = u.g_2.b(this.style.padTop);
        J = true;

        Z = u.g_2.b(this.style.padRight);
        J = true;

        W = u.g_2.b(this.style.padBottom);
        J = true;

        Y = u.g_2.b(this.style.padLeft);
        J = true;

        // This second backdrop, inside the content table, gets no click listener.
        backdrop = new i.d.a.p.a.k.a(
                new i.d.a.p.a.k.a.c(this.style.checkedBackground, null, null));
        backdrop.r.d = 0.0f;
        backdrop.A = true;
        contentTable.W(backdrop);

        contentTable.A0(this.style.background);

        b aCell = n0(contentTable);
        Integer alignment = aCell.q = b.O;
        aCell.e();
        aCell.d();

        // The cell that setContent fills. It shares the outer cell's alignment.
        aCell = contentTable.n0(null);
        aCell.q = alignment;
        aCell.e();
        aCell.d();

        aCell.h(50.0f);

        contentCell = aCell;
    }

    public void close() {
        f_4 = i_2.disabled;

        // update screen state
        opened = false;

        style.getClass();
        // Closing fades to 0 over 0.2 and then hides the screen. Nothing here removes it from the
        // stage.
        i.d.a.p.a.j.a fadeOut =
                Asserts.action(i.d.a.p.a.j.a.class);
        fadeOut.j = 0f;
        fadeOut.d = 0.2f;
        fadeOut.f = null;

        n visibleAction =
                Asserts.action(n.class);
        visibleAction.d = false;

        k(Asserts.sequence(fadeOut, visibleAction));

        // focus previous visible screen
        Game game = this.game;
        // Walks down from the top of the stage's actors and focuses the first one that is not a
        // closed screen. opened was cleared above, so this screen is skipped.
        int index = game.stage.d.s.b;
        while (--index >= 0) {
            i.d.a.p.a.b actor = game.stage.d.s.get(index);
            if (!(actor instanceof ScreenBase) ||
                    ((ScreenBase) actor).opened) {
                game.stage.y(actor);
                break;
            }
        }

        onClosed();
    }

    public void open() {
        f_4 = i_2.enabled;
        g = true;
        T(Integer.MAX_VALUE);

        // update screen state
        opened = true;

        style.getClass();
        i.d.a.p.a.a fadeIn =
                Asserts.fadeIn(0.2f);
        k_2 sequence =
                Asserts.action(k_2.class);
        sequence.d.a(fadeIn);
        // The fade is bound to the sequence's target only if it already has one.
        i.d.a.p.a.b target = sequence.a_4;
        if (target != null) {
            fadeIn.c(target);
        }

        k(sequence);

        game.stage.y(this);

        onOpened();
    }

    public void show() {
        open();
    }

    public void hide() {
        close();
    }

    /**
     * Passing the current content does nothing, and null clears the cell.
     */
    public void setContent(i.d.a.p.a.b content) {
        b cell = contentCell;
        i.d.a.p.a.b actor = cell.w;
        if (actor != content) {
            // Old content is removed only while it still belongs to this cell's table.
            if (actor != null && actor.b_3 == cell.B) {
                actor.D();
            }
            cell.w = content;
            if (content != null) {
                cell.B.W(content);
            }
        }
    }

    @Override
    public void j(float delta) {
        super.j(delta);
    }

    public void onClosed() {
    }

    public void onOpened() {
    }
}
