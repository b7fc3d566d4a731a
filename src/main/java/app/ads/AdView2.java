/*
 * Hosts a rotating ad inside a FrameLayout, with refresh as the single entry point, called on
 * attach, detach, visibility change, resume and by RefreshTask. refresh drops the ad when the view
 * is detached or not visible; otherwise it rereads settings and provider from the shared
 * AdConfigCache when needed and starts a LoadAdTask. That task adds the loaded view as the only
 * child, stores the holder, and posts RefreshTask after the configured interval; RefreshTask's
 * reset and refresh start the cycle again. loadTask and holder act as busy flags, so one load runs
 * at a time and a shown ad stays until reset.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.config.ConfigState;
import app.util.ActivityLifecycle;
import app.util.Asserts;
import app.util.BackgroundTask;
import app.util.ContextUtils;
import app.util.DisplayUtils;
import app.util.LifecycleHost;

import org.json.JSONObject;

public class AdView2 extends FrameLayout implements ActivityLifecycle.Listener {
    public final String providerKey;
    public final String settingsKey;
    /**
     * The same instance is posted and removed each time, so removeCallbacks can cancel it.
     */
    public final Runnable refreshTask = new RefreshTask(this);
    /**
     * This is the hosting activity when it implements LifecycleHost; when it is null the view does
     * not register for lifecycle callbacks.
     */
    public final LifecycleHost listener;

    /**
     * Fallback height in px: 90dp on large screens, 50dp otherwise; it is used when the settings
     * give no height.
     */
    public final int defaultHeight; // (Default row height)
    public AdHolder holder;
    /**
     * While either holder or loadTask is non-null, refresh returns early; LoadAdTask compares
     * itself with loadTask to drop stale results.
     */
    public BackgroundTask<Void, Void, AdHolder> loadTask;
    /**
     * These are the settings for the current cycle; they are null after reset, so margins fall
     * back to 0 and measuring falls back to defaultHeight.
     */
    public AdConfigCache.AdSettings adSize;
    public final AdConfigCache settings = AdConfigCache.INSTANCE;
    public boolean paused;
    public boolean attached;

    // Creates AdView2 object
    public AdView2(Context context, AttributeSet attrs, int defStyleAttr, final String providerKey, String settingsKey) {
        super(context, null, defStyleAttr);
        // Initializes DisplayUtils in the layout editor before dpToPx is used below.
        if (isInEditMode()) {
            DisplayUtils.init(getContext());
        }
        Activity activity = ContextUtils.getActivity(getContext());
        if (activity instanceof LifecycleHost) {
            listener = (LifecycleHost) activity;
        } else {
            listener = null;
        }
        defaultHeight = DisplayUtils.dpToPx(ContextUtils.isLargeScreen(context) ? 90 : 50);
        this.providerKey = providerKey;
        this.settingsKey = settingsKey;
        // The editor shows a gray labeled placeholder instead of an ad; refresh also returns at
        // once there.
        if (isInEditMode()) {
            TextView text = new TextView(getContext());
            text.setText(getClass().getSimpleName() + ": " + providerKey);
            text.setTextSize(12);
            text.setTextColor(0xff000000);
            text.setBackgroundColor(0xffcccccc);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        } else {
            setFocusable(true);
            // The container itself takes focus only when no child takes it.
            setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            setClickable(true);
        }
    }

    // Creates an AdView2 object with custom settings key and settings config prefix
    public static AdView2 create(
            Context context, String s) {
        String providerKey;
        String settingsKey;
        // Example: "home" gives "scmpconf_home" and "scmset_home"; a name already starting with
        // "scmpconf" is used as is and shares the plain "scmset" settings.
        if (s.startsWith(
                "scmpconf")) {
            providerKey = s;
            settingsKey = "scmset";
        } else {
            providerKey = "scmpconf_" + s;
            settingsKey = "scmset_" + s;
        }
        return new AdView2(context, null, 0, providerKey, settingsKey);
    }

    // Pauses all web views within the view group structure
    public static void pauseWebViews(ViewGroup v) {
        // Recurses through nested groups so WebViews at any depth get onPause; it is called from
        // onPause.
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof WebView) {
                WebView webView = (WebView) child;
                webView.onPause();
            } else if (child instanceof ViewGroup) {
                pauseWebViews((ViewGroup) child);
            }
        }
    }

    /**
     * This mirrors pauseWebViews for WebView.onResume and is called from onResume.
     */
    public static void resumeWebViews(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof WebView) {
                WebView webView = (WebView) child;
                webView.onResume();
            } else if (child instanceof ViewGroup) {
                resumeWebViews((ViewGroup) child);
            }
        }
    }

    // Cancels pending work and removes the current ad
    public final void reset() {
        // Cancels the pending timed refresh; clearing loadTask makes an in-flight LoadAdTask
        // discard its result.
        removeCallbacks(refreshTask);
        loadTask = null;
        adSize = null;
        if (holder != null) {
            // The ad view is child 0, added by LoadAdTask, and the holder receives it before it is
            // removed.
            holder.detachView(getChildAt(0));
            holder = null;
            removeAllViews();
        }
    }

    // Loads the settings and starts loading an ad if needed
    public final void refresh() {
        if (isInEditMode()) {
            return;
        }
        // Detached or hidden views hold no ad; everything is torn down, so the view loads from
        // scratch when it is shown again.
        if (!attached ||
                getVisibility() != VISIBLE) {
            reset();
            return;
        }
        // While paused, the current state is kept but nothing new starts.
        if (paused) {
            return;
        }
        if (loadTask != null || holder != null) {
            return;
        }
        // Drops any queued refresh before the new load schedules its own.
        removeCallbacks(refreshTask);

        AdConfigCache settings = this.settings;
        Context app = getContext();
        String scmPConf = providerKey;
        String scmSet = settingsKey;
        long now = System.currentTimeMillis();
        boolean missingConf = !settings.providers.containsKey(scmPConf);
        boolean missingSettings = !settings.settings.containsKey(scmSet);
        // 600000 ms is ten minutes after the last fetch.
        boolean expired = now > settings.lastFetchTime + 600000;
        // A newer config change forces a reread even inside the ten-minute window.
        boolean freshnessUpdateNeeded = ConfigState.lastChangeTime > settings.lastFetchTime;

        if (missingConf
                || missingSettings
                || expired
                || freshnessUpdateNeeded) {
            try {
                JSONObject json = new JSONObject(
                        settings.readConfig(app, scmSet, "scmset"));
                // Config seconds become ms, so "refresh": 30 gives 30000.
                long refresh = json
                        .getInt("refresh") * 1000L;
                int width = settings.readDimension(json, "width");
                int height = settings.readDimension(json, "height");
                int marginTop = settings.readDimension(json, "marginTop");
                int marginBottom = settings.readDimension(json,
                        "marginBottom");
                settings.settings.put(scmSet,
                        new AdConfigCache.AdSettings(refresh, width, height, marginTop, marginBottom)
                );
            } catch (Exception e) {
                // Any failure reading or parsing settings stores defaults: reload after ten hours,
                // with all sizes 0.
                Asserts.reportException("scmview settings", e);
                settings.settings.put(scmSet,
                        new AdConfigCache.AdSettings(DateUtils.HOUR_IN_MILLIS * 10, 0, 0, 0, 0));
            }

            try {
                JSONObject json = new JSONObject(
                        settings.readConfig(app, scmPConf, "scmpconf"));
                String text = (new StringBuilder(
                        "Instantiating viewprovider from ")).append(json).append((" for "))
                        .append(scmPConf).toString();
                // ProviderRegistry builds the provider from the JSON. On failure an EmptyProvider
                // is cached instead, so it stays in use until expiry or a config change triggers a
                // reread.
                AdProvider provider = ProviderRegistry.createProvider(app, json);
                settings.providers.put(scmPConf, provider);
            } catch (Exception e) {
                Asserts.reportException("scmview provider config", e);
                settings.providers.put(scmPConf, new ProviderRegistry.EmptyProvider(app));
            }
            // This is set after both reads and applies to all keys at once.
            settings.lastFetchTime = now;
        }
        adSize = settings.settings.get(scmSet);
        // Reapplies the current layout params so the new margins take effect.
        applyMargins(getLayoutParams());

        AdProvider provider = settings
                .providers.get(scmPConf);
        AdProvider.AdSize2 size = new AdProvider.AdSize2(adSize.width, adSize.height);
        // The provider's loadAd runs through BackgroundTask, and the result arrives in
        // LoadAdTask.onPostExecute.
        loadTask = new LoadAdTask(this, provider, size);
        loadTask.execute(new Void[0]);
    }

    // Places the margins into it
    public final void applyMargins(ViewGroup.LayoutParams params) {
        // Margins are only written into MarginLayoutParams; other params pass through unchanged.
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams marginParams = (MarginLayoutParams) params;
            marginParams.topMargin = adSize == null ? 0 : adSize.marginTop;
            marginParams.bottomMargin = adSize == null ? 0 : adSize.marginBottom;
        }
        // Calls super directly because this class's setLayoutParams calls back into applyMargins
        // and would recurse.
        super.setLayoutParams(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached and paused are set before refresh, which checks both.
        attached = true;
        if (listener != null) {
            listener.addLifecycleListener(this);
        }
        paused = false;
        refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With attached false, refresh resets and removes the ad.
        attached = false;
        if (listener != null) {
            listener.removeLifecycleListener(this);
        }
        refresh();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 0 leaves the parent's width spec untouched, while a positive width is forced
        // exactly.
        int width = adSize == null ? 0 : adSize.width;
        if (width <= 0) {
            width = 0;
        }
        int height = adSize == null ? 0 : adSize.height;
        if (height <= 0) {
            height = defaultHeight;
        }
        if (width > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        AdProvider provider = settings.providers.get(
                providerKey);
        if (provider != null) {
            // The larger value wins. Example: a settings height of 0 on a small screen gives 50dp,
            // and a provider preferring 60dp raises it to 60dp.
            height =
                    Math.max(provider.getPreferredHeight(getContext()), height);
        }
        // Height is always exact, so the ad area keeps its size whether or not an ad is loaded.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPause() {
        // With paused set, refresh starts nothing; a RefreshTask firing now still resets, so the
        // ad is gone until onResume.
        paused = true;
        pauseWebViews(this);
        if (holder != null) {
            holder.pauseView(getChildAt(0));
        }
    }

    @Override
    public void onResume() {
        // Clears paused first so refresh may start a load if no ad is shown.
        paused = false;
        refresh();
        resumeWebViews(this);
        if (holder != null) {
            holder.resumeView(getChildAt(0));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // All params go through applyMargins, so configured margins override the caller's.
        applyMargins(params);
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change reruns refresh, which removes the ad when the view is not
        // VISIBLE and loads one once it is.
        super.setVisibility(visibility);
        refresh();
    }

    /**
     * Holds a loaded ad view, used by providers.
     */
    public interface AdHolder {
        /**
         * Returns the view that LoadAdTask adds as child 0; null means nothing is shown.
         */
        View getView();

        /**
         * Called when the view goes away.
         */
        void detachView(View v);

        /**
         * Called when the ad view is paused.
         */
        void pauseView(View v);

        /**
         * Called when the ad view is resumed.
         */
        void resumeView(View v);
    }
}
