/*
 * Runnable posted to CustomEventBannerProvider's handler so that one banner request runs on that
 * handler's thread while the loading thread waits on the latch. A LatchAdListener stores any
 * received view in holder[0] and counts the latch down.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;

public final class BannerRequestTask implements Runnable {
    public final CustomEventBanner banner;
    public final Activity activity;
    public final CountDownLatch latch;
    public final AdView2.AdHolder[] holder;
    public final CustomEventBannerProvider adapter;
    public final Context context;

    @Override
    public final void run() {
        // The ad size comes from calcAdSize on the context, not from the AdSize2 passed to loadAd.
        banner.requestBannerAd(activity, new LatchAdListener(adapter, latch, holder), adapter.extra, AdMobAppBrainBannerAdapter.calcAdSize(this.context), null, null);
    }

    public BannerRequestTask(CustomEventBannerProvider adapter, CustomEventBanner banner, Activity activity, CountDownLatch latch, AdView2.AdHolder[] holder, Context context) {
        this.adapter = adapter;
        this.banner = banner;
        this.activity = activity;
        this.latch = latch;
        this.holder = holder;
        this.context = context;
    }
}
