package app.puzzle;

/**
 * Runs once when a board becomes solved: keeps the better time for the level, saves, and shows the
 * level-complete panel over the board.
 */
public final class FinishLevelTask implements Runnable {
    public final AdConfig level;
    public final Game game;
    public final String levelKey;

    public FinishLevelTask(AdConfig level, Game game, String levelKey) {
        this.level = level;
        this.game = game;
        this.levelKey = levelKey;
    }

    @Override
    public void run() {
        // Daily keys are recorded the same way; the streak counts days with a record.
        game.gameData.saveStore.recordLoad(levelKey, (int) game.tweenState.elapsed);
        game.saveProgress();
        game.stage.root.addActor(new LevelCompleteScreen(game, level));
    }
}
