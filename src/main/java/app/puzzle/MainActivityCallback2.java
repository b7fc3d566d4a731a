/*
 * Holds the MainActivity given at construction as a StoreBilling.PurchaseCallback for store
 * billing.
 */
package app.puzzle;

import com.zalnonex.libpipes.MainActivity;

public final class MainActivityCallback2 implements StoreBilling.PurchaseCallback {
    public final MainActivity activity;

    public MainActivityCallback2(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
