/*
 * Adds a LevelScreen to the root group of the owner game's stage as a Runnable, so the screen is
 * attached only when run is called.
 */
package app.puzzle;

public final class BoardPostRunnable implements Runnable {
    public final Game owner;
    public final LevelScreen board;

    public BoardPostRunnable(final Game owner, final LevelScreen board) {
        this.owner = owner;
        this.board = board;
    }

    @Override
    public final void run() {
        this.owner.stage.root.addActor(this.board);
    }
}
