package i.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Play Billing client implementation (obfuscated name kept). There is no Play
 * service and no network: the client serves itself from the static store below, which a test
 * may change. Listeners are called at once on the caller's thread. A purchase flow comes back
 * cancelled (code 1) unless a test has queued a paid purchase for that product.
 */
public class c extends BillingClient {

    /** The store's products (details queries answer from these): the listing the store holds for the app. */
    public static final List<SkuDetails> catalogue = new ArrayList<>();

    static {
        String[][] listing = {
                {"5_hints", "US$0.99", "5 hints"}, {"10_hints", "US$1.79", "10 hints"},
                {"20_hints", "US$2.99", "20 hints"}, {"no_ads", "US$2.99", "No ads"},
                {"super_pack", "US$4.99", "No ads and 25 hints"}};
        for (String[] product : listing) {
            try {
                catalogue.add(new SkuDetails(new org.json.JSONObject().put("productId", product[0]).put("type", "inapp")
                        .put("price", product[1]).put("title", product[2]).put("description", product[2]).toString()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
    /** The answer to a connection setup. */
    public static int setupCode = BillingResponseCode.OK;
    /** The purchase the next flow for its product returns; null: the user cancels. */
    public static Purchase paid;
    /** The answer to a consume. */
    public static int consumeCode = BillingResponseCode.OK;

    /** Client state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Delivers purchase flow results until ended. */
    public b d;
    public Context f;
    /** The bound service; here the client itself. */
    public Object g;
    public a h;
    /** Not used: the stand-in answers on the caller's thread. */
    public ExecutorService r;

    public c(Context context, PurchasesUpdatedListener listener) {
        f = context;
        d = new b(listener);
    }

    @Override
    public boolean isReady() {
        return a();
    }

    @Override
    public boolean a() {
        return a == 2 && g != null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        a = 1;
        h = new a(listener);
        h.onServiceConnected(null, null);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalogue) {
            if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.b.optString("type"))) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, null), found);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(new BillingResult(consumeCode, null), params.getPurchaseToken());
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = paid;
        if (purchase != null && purchase.getSku().equals(params.getSkuDetails().getSku())) {
            paid = null;
            d.a.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, null), Collections.singletonList(purchase));
        } else {
            d.a.onPurchasesUpdated(new BillingResult(1, "user canceled"), null);
        }
        return new BillingResult(BillingResponseCode.OK, null);
    }

    /** Holds the purchases listener; a() detaches it. */
    public static class b {
        public PurchasesUpdatedListener a;

        b(PurchasesUpdatedListener listener) {
            a = listener;
        }

        public void a() {
            a = null;
        }
    }

    /** The connection to the service: reports the setup to c until b (ended) is set. */
    public class a implements ServiceConnection {
        public final Object a = new Object();
        public boolean b;
        public BillingClientStateListener c;

        a(BillingClientStateListener listener) {
            c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (a) {
                if (b) {
                    return;
                }
                int code = setupCode;
                if (code == BillingResponseCode.OK) {
                    g = c.this;
                    c.this.a = 2;
                } else {
                    c.this.a = 0;
                }
                c.onBillingSetupFinished(new BillingResult(code, null));
            }
        }

        /** Never bound to a real service, so never disconnected. */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
