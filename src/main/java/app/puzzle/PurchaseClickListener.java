package app.puzzle;

import i.d.a.p.a.b;

import analytics.Analytics;
import app.billing.BillingController;
import app.billing.LaunchBillingFlow;
import app.billing.ReconnectRunnable;

public class PurchaseClickListener extends i.d.a.p.a.l.d_2 {

	public final StoreScreen store;
	public final String productId;

	public PurchaseClickListener(final StoreScreen s, final String a) {
		this.store = s;
		this.productId = a;
	}

	@Override
	public void b(final i.d.a.p.a.l.d_2.a e, final b o) {
		Analytics.logEvent("store", "click", productId, 1L);

		BillingController b = store.host.billing;

		String a = productId;

		LaunchBillingFlow r = new LaunchBillingFlow(b, a);

		b.activity.runOnUiThread(new ReconnectRunnable(b, r));
	}
}
