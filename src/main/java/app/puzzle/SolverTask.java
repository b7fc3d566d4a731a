package app.puzzle;

/**
 * Opens the tutorial for the mechanics a level introduces, over its board.
 */
public final class SolverTask implements Runnable {
    public final PuzzleScreen screen;

    public SolverTask(PuzzleScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.game.stage.root.addActor(screen.solver);
        screen.solver.open();
    }
}
