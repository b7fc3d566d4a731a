package app.puzzle;

/**
 * Adds the adventure popup to the stage root when run.
 */
public final class ScreenShowTask implements Runnable {
    public final Game game;
    public final AdventureScreen screen;

    public ScreenShowTask(Game game, AdventureScreen screen) {
        this.game = game;
        this.screen = screen;
    }

    @Override
    public void run() {
        game.stage.root.addActor(screen);
    }
}
