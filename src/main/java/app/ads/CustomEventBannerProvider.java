/*
 * Loads a banner through a class named in the config and created by reflection. loadAd posts a
 * BannerRequestTask to a Handler made in configure, then blocks for up to 500 ms on a latch.
 * LatchAdListener releases that latch on success or failure, and the shared one-slot array carries
 * the result back.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.util.ContextUtils;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Loads a CustomEventBanner.
 */
public class CustomEventBannerProvider extends AdProvider {
    public String className;

    public String extra;
    public Handler handler;

    public CustomEventBannerProvider(Context c) {
        super(c);
    }

    @Override
    public void configure(JSONObject config) {
        className = config.optString("clazz");
        extra = config.optString("extra");
        // The Handler binds to the looper of the thread that calls configure, and loadAd posts the
        // request there.
        handler = new Handler();
    }

    @Override
    public AdView2.AdHolder loadAd(final Context context, final AdSize2 size, Runnable onNoAdTimeout) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null) {
            // A missing activity or a class that cannot be created gives null, so a
            // WeightedProvider moves on to its next entry.
            return null;
        }
        CustomEventBanner banner;
        try {
            banner = (CustomEventBanner) Class.forName(className).newInstance();
        } catch (Throwable t) {
            new StringBuilder("Throwable trying to instantiate ").append(
                    className).append(" ").append(t).toString();
            return null;
        }
        final CountDownLatch latch = new CountDownLatch(1);

        final AdView2.AdHolder[] holder = new AdView2.AdHolder[1];

        handler.post(new BannerRequestTask(this, banner, activity, latch, holder, context)
        );

        try {
            // If no callback arrives within 500 ms, holder[0] is still null and this call returns
            // null; a later callback is not seen by this call.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt for the caller.
            Thread.currentThread().interrupt();
        }
        AdView2.AdHolder ah = holder[0];
        return ah;
    }

    @Override
    public int getPreferredHeight(Context c) {
        // AdView2.onMeasure uses this value as a lower bound for its height.
        return AdMobAppBrainBannerAdapter.calcAdSize(c).a(c);
    }
}
