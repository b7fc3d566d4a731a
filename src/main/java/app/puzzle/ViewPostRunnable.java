package app.puzzle;

public final class ViewPostRunnable implements Runnable {
    public final Game owner;
    public final DifficultyMenu menu;

    public ViewPostRunnable(final Game owner, final DifficultyMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public final void run() {
        this.owner.stage.d.W(this.menu);
    }
}
