/*
 * Runnable that calls animate with the stored alpha and 0.5 on one board tile and then recomputes
 * the board's flow; tile position and alpha are fixed at construction.
 */
package app.puzzle;

public final class TileFadeTask implements Runnable {
    public final LevelScreen board;
    public final int row;
    public final int col;
    public final float alpha;

    public TileFadeTask(LevelScreen board, int row, int col, float alpha) {
        this.board = board;
        this.row = row;
        this.col = col;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        board.board.tiles[row][col].animate(alpha, 0.5f);
        board.board.propagateFlow();
    }
}
