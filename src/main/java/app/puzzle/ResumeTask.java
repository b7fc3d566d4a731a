/*
 * Marks a LevelScreen's board unsolved, reapplies the level's stored unit rotations, then
 * recomputes the flow from them.
 */
package app.puzzle;

public final class ResumeTask implements Runnable {
	public final LevelScreen board;

	@Override
	public final void run() {
		LevelScreen board1 = this.board;
		board1.board.solved = false;
		board1.board.setRotations(board1.board.levelData.units_);
		board1.board.propagateFlow();
	}

	public ResumeTask(LevelScreen board) {
		this.board = board;
	}
}
