/*
 * Runnable that reloads the owner's cache, passing the owner's loadCallback.
 */
package app.puzzle;

public final class RefreshTask implements Runnable {

    public final GameData owner;

    public RefreshTask(GameData owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.cache.load(this.owner.loadCallback);
    }
}
