/*
 * Runnable that, when run, adds the stored screen as a child of the game stage's root group.
 */
package app.puzzle;

public final class AddActorTask implements Runnable {

    public final Game game;
    public final LevelScreen screen;

    public AddActorTask(Game game, LevelScreen screen) {
        this.game = game;
        this.screen = screen;
    }

    @Override
    public final void run() {
        game.stage.root.addActor(screen);
    }
}
