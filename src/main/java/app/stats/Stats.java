package app.stats;

/**
 * Read side of a counter.
 */
public interface Stats {

    /**
     * The counter's current state: granted total and used count.
     */
    interface Snapshot {
        int getTotal();

        int getUsed();
    }
}
