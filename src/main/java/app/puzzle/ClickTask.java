package app.puzzle;

/**
 * Runnable that passes its PauseScreen to game.stage.root.addActor when run.
 */
public final class ClickTask implements Runnable {
    public final Game game;
    public final PauseScreen event;

    @Override
    public final void run()
    {
        game.stage.root.addActor(event);
    }

    public ClickTask(Game game, PauseScreen event)
    {
        this.game = game;
        this.event = event;
    }
}
