/*
 * Adds a StreakScreen to the root group of the owner game's stage when run, letting the attach be
 * queued as a Runnable.
 */
package app.puzzle;

public final class DialogPostRunnable implements Runnable {
    public final Game owner;
    public final StreakScreen dialog;

    public DialogPostRunnable(final Game owner, final StreakScreen dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.owner.stage.root.addActor(this.dialog);
    }
}
