/*
 * Adds a DifficultyScreen to the root group of the owner game's stage when run, deferring the
 * attach to whoever runs it.
 */
package app.puzzle;

public final class StatePostRunnable implements Runnable {
    public final Game owner;
    public final DifficultyScreen state;

    public StatePostRunnable(final Game owner, final DifficultyScreen state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        this.owner.stage.root.addActor(this.state);
    }
}
