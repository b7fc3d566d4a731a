/*
 * Adds a DifficultyScreen to the root group of the owner game's stage when run, deferring the
 * attach as a Runnable.
 */
package app.puzzle;

public final class ViewPostRunnable implements Runnable {
    public final Game owner;
    public final DifficultyScreen menu;

    public ViewPostRunnable(final Game owner, final DifficultyScreen menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public final void run() {
        this.owner.stage.root.addActor(this.menu);
    }
}
