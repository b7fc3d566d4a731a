/*
 * Adds a StoreScreen to the root group of the owner game's stage when run, so the attach can be
 * posted later.
 */
package app.puzzle;

public final class ReplyPostRunnable implements Runnable {
    public final Game owner;
    public final StoreScreen reply;

    public ReplyPostRunnable(final Game owner, final StoreScreen reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public final void run() {
        this.owner.stage.root.addActor(this.reply);
    }
}
