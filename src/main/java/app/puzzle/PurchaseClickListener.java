/*
 * Store button listener that logs a "store" click for its product id, then starts the purchase. A
 * LaunchBillingFlow for that id is wrapped in a ReconnectRunnable and posted to the billing
 * controller's activity on the UI thread.
 */
package app.puzzle;

import com.badlogic.gdx.scenes.scene2d.Actor;

import analytics.Analytics;
import app.billing.BillingController;
import app.billing.LaunchBillingFlow;
import app.billing.ReconnectRunnable;

public class PurchaseClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {

	public final StoreScreen store;
	public final String productId;

	public PurchaseClickListener(final StoreScreen s, final String a) {
		this.store = s;
		this.productId = a;
	}

	@Override
	public void changed(final com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, final Actor actor) {
		Analytics.logEvent("store", "click", productId, 1L);

		BillingController b = store.host.billing;

		String a = productId;

		LaunchBillingFlow r = new LaunchBillingFlow(b, a);

		// Wrapped in ReconnectRunnable rather than posted directly.
		b.activity.runOnUiThread(new ReconnectRunnable(b, r));
	}
}
