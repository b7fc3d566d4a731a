/*
 * Adds the given StoreScreen to the root group of the owner game's stage when this Runnable is
 * run.
 */
package app.puzzle;

public final class ScreenPostRunnable implements Runnable {
    public final Game owner;
    public final StoreScreen screen;

    public ScreenPostRunnable(Game owner, StoreScreen screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.owner.stage.root.addActor(this.screen);
    }
}
