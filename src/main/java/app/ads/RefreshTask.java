/*
 * Posted after each load by LoadAdTask, it clears the view's ad and then loads a fresh one.
 */
package app.ads;

public final class RefreshTask implements Runnable {
    public final AdView2 view;

    @Override
    public final void run() {
        this.view.reset();
        this.view.refresh();
    }

    public RefreshTask(AdView2 view) {
        this.view = view;
    }
}
