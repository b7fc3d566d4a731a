/*
 * Runnable that returns to the main menu when loadNext is false; otherwise it opens the next
 * puzzle for the stored difficulty and schedules the game with zero delay.
 */
package app.puzzle;

public final class ConditionalLoadTask implements Runnable {
    public final boolean val$loadNext;
    public final Difficulty val$listener;
    public final Game val$manager;
    public final Integer val$retryCount;

    public ConditionalLoadTask(boolean loadNext, Game manager, Difficulty listener, Integer retryCount) {
        this.val$loadNext = loadNext;
        this.val$manager = manager;
        this.val$listener = listener;
        this.val$retryCount = retryCount;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.val$loadNext) {
            this.val$manager.switchScreen(new MainMenu(this.val$manager));
            return;
        }
        // buildLevelKey receives retryCount + 1, so 3 gives 4; a null retryCount throws
        // NullPointerException here.
        this.val$manager.switchScreen(new PuzzleScreen(this.val$manager, this.val$manager.buildLevelKey(this.val$listener, this.val$retryCount.intValue() + 1)));
        this.val$manager.scheduleDelayed(0L);
    }
}
