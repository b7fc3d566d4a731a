/*
 * Runnable that, when run, makes the game run its pending actions.
 */
package app.puzzle;

public final class RefreshRunnable implements Runnable {
    public final Game game;

    public RefreshRunnable(Game game) {
        this.game = game;
    }

    @SuppressWarnings("ALL")
    public final void run() {
        this.game.pendingActions.size();
        this.game.runPendingActions();
    }
}
