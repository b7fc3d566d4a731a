/*
 * Tests the billing flow: each test launches billing through ConnectTask, taps a product through
 * ReconnectRunnable and LaunchBillingFlow, and checks the events a recording PurchaseConsumer
 * received. The catalogue of five products and the setup, payment and consume outcomes are static
 * fields the tests set, reset before each test so one test's values do not reach the next.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zalnonex.waterflow.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingControllerTest {
    /**
     * Order matters: setUp prices product n at US$n.99, so 10_hints, the second, costs US$1.99.
     */
    private static final List<String> SKUS = Arrays.asList("5_hints", "10_hints", "20_hints", "no_ads", "super_pack");
    /**
     * A purchased-state JSON for 5_hints with token t1, reused by the paid and consume tests.
     */
    private static final String PURCHASE = "{\"productId\":\"5_hints\",\"purchaseToken\":\"t1\",\"purchaseState\":1}";

    /** Records what billing hands to the store. */
    static class Store extends PurchaseConsumer {
        /**
         * One string per callback in call order; an empty list means billing told the store
         * nothing.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onDisconnected(BillingController controller) {
            events.add("unavailable");
        }

        @Override
        public void onPurchaseDetails(BillingController controller, PurchaseData purchaseData, SkuInfo skuInfo) {
            events.add("granted " + skuInfo.getSku());
        }

        @Override
        public void onPurchaseFailed(BillingController controller, PurchaseData purchaseData) {
            events.add("consume failed");
        }
    }

    private final Store store = new Store();
    private BillingController billing;

    @Before
    public void setUp() throws Exception {
        // These static fields outlive a test, so they are cleared and zeroed before the catalogue
        // is rebuilt.
        i.a.a.a.c.catalogue.clear();
        i.a.a.a.c.setupCode = 0;
        i.a.a.a.c.paid = null;
        i.a.a.a.c.consumeCode = 0;
        for (int n = 0; n < SKUS.size(); n++) {
            i.a.a.a.c.catalogue.add(new SkuDetails("{\"productId\":\"" + SKUS.get(n) + "\",\"type\":\"inapp\",\"price\":\"US$" + n + ".99\"}"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing Runnable::run as the last argument makes work handed to it run at once on the
        // test thread, so results are in place when launch or tap returns.
        billing = new BillingController(activity, SKUS, store, activity.getString(R.string.iab_id), Runnable::run);
    }

    /** As MainActivity.onCreate starts billing. */
    private void launch() {
        // NoOpCallback discards the connect result; tests read billing.state instead.
        new ConnectTask(billing, new StartConnectionTask(billing), NoOpCallback.INSTANCE).run();
    }

    /** As PurchaseClickListener buys a product. */
    private void tap(String sku) {
        // On the Robolectric main thread runOnUiThread runs the runnable at once.
        billing.activity.runOnUiThread(new ReconnectRunnable(billing, new LaunchBillingFlow(billing, sku)));
    }

    @Test
    public void launchLoadsTheCatalogueWithPricesAndRefreshesTheStore() {
        int[] refreshes = {0};
        // The task counts its runs; launch must run it exactly once.
        billing.preConnectTasks.add(() -> refreshes[0]++);
        launch();
        assertEquals(ConnectionState.READY, billing.state);
        assertEquals("US$1.99", ((SkuInfoImpl) billing.getDetails("10_hints")).details.b.optString("price"));
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void unpaidPurchaseGrantsNothingAndReportsNothing() {
        launch();
        // With no paid purchase set in setUp, the tap must leave the store's event list empty.
        tap("5_hints");
        assertTrue(store.events.isEmpty());
    }

    @Test
    public void paidPurchaseFailingTheSignatureCheckIsNotConsumed() throws Exception {
        launch();
        // The test expects a paid purchase carrying this signature to produce no store event at
        // all, neither a grant nor a failure report.
        i.a.a.a.c.paid = new Purchase(PURCHASE, "c2lnbmVkIGJ5IG5vYm9keQ==");
        tap("5_hints");
        assertTrue(store.events.isEmpty());
    }

    @Test
    public void failedConsumeGrantsNothingAndIsReported() throws Exception {
        launch();
        // A nonzero consume code must yield a failure report and no grant, as the single event
        // shows.
        i.a.a.a.c.consumeCode = 6;
        // Calls consume directly, skipping the buy flow, with a purchase and an empty signature.
        store.consume(billing, new PurchaseDataImpl(new Purchase(PURCHASE, "")));
        assertEquals(Arrays.asList("consume failed"), store.events);
    }

    @Test
    public void withoutBillingServiceTheStoreSaysSoAndATapReportsIt() {
        // A nonzero setup code must leave the connection at NONE; the later tap then reaches
        // onDisconnected.
        i.a.a.a.c.setupCode = 3;
        launch();
        assertEquals(ConnectionState.NONE, billing.state);
        tap("5_hints");
        assertEquals(Arrays.asList("unavailable"), store.events);
    }
}
