/*
 * Turns completed in-app purchases into rewards. productIds lists the five product ids, in the
 * order that onPurchaseDetails relies on. PurchaseListener handles billing callbacks: it shows a
 * toast on disconnect, on failure and on completion. After a purchase it logs the event,
 * increments the "iap" stat, grants credits or removes ads, and saves progress on a background
 * thread.
 */
package app.puzzle;

import android.app.Activity;
import android.widget.Toast;

import com.zalnonex.waterflow.R;

import java.util.Arrays;
import java.util.List;

import analytics.Analytics;
import app.billing.BillingController;
import app.billing.PurchaseConsumer;
import app.billing.PurchaseData;
import app.billing.SkuInfo;
import lib.core.NoOpStats;
import lib.core.PlayServices;
import lib.core.PlayStats;
import util.Background;

public class StoreBilling {

	/**
	 * The rewards are chosen by index, 0 through 4, so reordering this list changes which reward
	 * each product grants.
	 */
	public static final List<String> productIds = Arrays.asList("5_hints", "10_hints", "20_hints", "no_ads", "super_pack");

	public static class PurchaseListener extends PurchaseConsumer {

		public final Activity activity;

		public final GameData store;

		public final PurchaseCallback callback;

		@Override
		public void onDisconnected(final BillingController billing) {
			Toast.makeText(activity, R.string.billing_error_store, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onPurchaseDetails(final BillingController billing, final PurchaseData purchase, final SkuInfo skuInfo) {
			String s = skuInfo.getSku();

			Analytics.logEvent("iap", "purchase", s, 1L);

			(PlayServices.instance.isSignedIn() ? PlayStats.get() : new NoOpStats()).increment("iap", 1);

			// For example, "10_hints" matches index 1 and grants 10 credits, while "super_pack"
			// grants 25 credits and removes ads. An unknown id grants nothing but is still saved
			// and toasted.
			if (s.equals(productIds.get(0))) {
				store.saveStore.addCredits(5);
			} else if (s.equals(productIds.get(1))) {
				store.saveStore.addCredits(10);
			} else if (s.equals(productIds.get(2))) {
				store.saveStore.addCredits(20);
			} else if (s.equals(productIds.get(3))) {
				store.saveStore.hideAds();
				((MainActivityCallback2) callback).activity.onAdsRemoved();
			} else if (s.equals(productIds.get(4))) {
				store.saveStore.addCredits(25);
				store.saveStore.hideAds();
				((MainActivityCallback2) callback).activity.onAdsRemoved();
			}

			GameData q = store;

			// Progress is saved on a background thread after every purchase callback, whether or
			// not a reward matched.
			Background.run(new ProgressSaver(q));

			Toast.makeText(activity, R.string.billing_purchase_completed, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onPurchaseFailed(final BillingController billing, final PurchaseData purchase) {
			Toast.makeText(activity, R.string.billing_error_consume, Toast.LENGTH_SHORT).show();
		}

		public PurchaseListener(final Activity a, final GameData s, final PurchaseCallback c) {
			this.activity = a;
			this.store = s;
			this.callback = c;
		}
	}

	public interface PurchaseCallback {
	}
}
