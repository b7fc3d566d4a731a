package app.puzzle;

/**
 * Plays the given level again from the start.
 */
public final class StartLevelTask implements Runnable {
    public final AdConfig level;
    public final Game game;

    public StartLevelTask(AdConfig level, Game game) {
        this.level = level;
        this.game = game;
    }

    @Override
    public void run() {
        game.switchScreen(new PuzzleScreen(game, level.label_));
    }
}
