/*
 * Listener for one banner request. On success it wraps the view in a holder with no-op lifecycle
 * hooks and stores it in holder[0], and on either outcome it counts the latch down, waking
 * CustomEventBannerProvider.loadAd.
 */
package app.ads;

import android.view.View;

import java.util.concurrent.CountDownLatch;

public class LatchAdListener implements i.f.b.c.a.f0.g0.b {
    public final CountDownLatch latch;
    public final AdView2.AdHolder[] holder;

    public LatchAdListener(CustomEventBannerProvider ignored, CountDownLatch latch, AdView2.AdHolder[] holder) {
        this.latch = latch;
        this.holder = holder;
    }

    @Override
    public void a(final View view) {
        holder[0] = new AdView2.AdHolder() {

            @Override
            public View getView() {
                return view;
            }

            @Override
            public void resumeView(View adView) {
            }

            @Override
            public void pauseView(View adView) {
            }

            @Override
            public void detachView(View adView) {
            }
        };
        latch.countDown();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // A failure leaves holder[0] null, so loadAd returns null.
        latch.countDown();
    }

    @Override
    public void onAdClicked() {
    }
}
