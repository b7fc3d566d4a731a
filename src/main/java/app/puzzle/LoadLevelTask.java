/*
 * Runnable that switches the game to a new puzzle screen for the named level, then schedules a
 * zero-delay follow-up.
 */
package app.puzzle;

public final class LoadLevelTask implements Runnable {

	public final Game game;
	public final String levelName;
	
	@Override
	public final void run() {
		game.switchScreen(new PuzzleScreen(game, levelName));
		game.scheduleDelayed(0L);
	}
	
	public LoadLevelTask(Game game0, String levelName0) {
		game = game0;
		levelName = levelName0;
	}

}
