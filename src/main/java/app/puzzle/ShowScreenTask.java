/*
 * Runnable that replaces the target screen's game screen with a new main menu.
 */
package app.puzzle;

public final class ShowScreenTask implements Runnable {
	
	public final GameScreen target;

	@Override
	public final void run() {
		target.game.switchScreen(new MainMenu(target.game));
	}
	
	public ShowScreenTask(GameScreen target) {
		this.target = target;
	}
	
}
