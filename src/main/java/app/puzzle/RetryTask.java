/*
 * Runnable that opens the puzzle after the screen's highlighted level, in the same difficulty,
 * then schedules the game with zero delay.
 */
package app.puzzle;

public final class RetryTask implements Runnable {
    public final LevelScreen2.LevelMapGroup owner;

    @Override
    public final void run() {
        LevelScreen2 screen = this.owner.screen;
        screen.game.switchScreen(new PuzzleScreen(screen.game, screen.game.buildLevelKey(screen.difficulty, screen.highlightLevel.intValue() + 1)));
        this.owner.screen.game.scheduleDelayed(0L);
    }

    public RetryTask(LevelScreen2.LevelMapGroup owner) {
        this.owner = owner;
    }
}
