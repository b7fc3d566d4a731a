/*
 * Runnable that adds its SettingsScreen to game.stage.root when run, the same way ClickTask does
 * for a PauseScreen.
 */
package app.puzzle;

public final class ReplyTask implements Runnable {
    public final Game game;
    public final SettingsScreen event;

    @Override
    public final void run()
    {
        game.stage.root.addActor(event);
    }

    public ReplyTask(Game game, SettingsScreen event)
    {
        this.game = game;
        this.event = event;
    }
}
