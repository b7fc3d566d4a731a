/*
 * Runs an AdProvider's loadAd for one AdView2 in doInBackground and hands the result to
 * onPostExecute.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import app.util.BackgroundTask;
import app.util.ErrorLog;

public class LoadAdTask extends BackgroundTask {
    public final AdProvider provider;
    public final AdProvider.AdSize2 size;
    public final AdView2 adView;

    @Override
    public Object doInBackground(Object[] objectArray) {
        // No timeout callback is passed to the provider.
        return provider.loadAd(adView.getContext(), size, null);
    }

    @Override
    public void onPostExecute(Object object) {
        AdView2.AdHolder holder = (AdView2.AdHolder) object;
        // Acts only if this is still the view's current task; after reset or a newer load the
        // result is stale and is dropped.
        if (this == adView.loadTask) {
            adView.loadTask = null;
            View v = null;
            try {
                // A getView that throws is logged and treated like no ad.
                v = holder == null ? null : holder.getView();
            } catch (Exception e) {
                ErrorLog.log(e, "Exception in creating ad.");
            }
            // The next refresh is scheduled even when no view was added, using the interval from
            // the view's settings, such as ten hours after a settings failure.
            if (v != null) {
                adView.holder = holder;
                adView.addView(v, FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
            }
            // Schedule the next refresh.
            adView.postDelayed(adView.refreshTask, adView.adSize.refreshInterval);
        }
    }

    public LoadAdTask(AdView2 view, AdProvider provider,
                      AdProvider.AdSize2 size) {
        this.adView = view;
        this.provider = provider;
        this.size = size;
    }
}
