/*
 * Decides whether full-screen interstitials appear at two locations and hands out preloaded ad
 * data for them. init runs once: it reads a config string per location from the default shared
 * preferences, falling back to a string resource, and maps it by prefix to a creator. show passes
 * a chain of gates: the cooldown, reuse of already-shown data, the enabled flag, and pauses since
 * the last interstitial and since session start. It then presents ready data, or, when forced,
 * creates data and marks it to appear once loaded. InterstitialData tracks each ad through State,
 * and subclasses report back through onLoaded, onError and onDismissed.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zalnonex.waterflow.R;

import ads.mediation.AdId;
import app.state.AdCooldown;
import common.AppConfig;
import common.Asserts;
import common.SessionTracker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InterstitialManager {

    /**
     * Built by the first init call; it stays null until then, which is how init tells a first call
     * from a later one.
     */
    public static Map<Location, Creator> creators;
    public static Context appContext;
    public static boolean adEnabled = true;  // overridden by the "ih_adenabled" preference
    public static long earliestUse = 0L;  // overridden by the "ih_earliestuse" preference

    /**
     * Stores the current wall-clock time under "last_interstitial", the value show measures its
     * pause from; apply writes asynchronously.
     */
    public static void recordShown() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        prefs.edit()
                .putLong("last_interstitial", System.currentTimeMillis())
                .apply();
    }

    /**
     * Tells the listener, if any, that nothing was shown, and returns false so callers can return
     * its result directly.
     */
    public static boolean dismiss(CloseListener closeListener) {
        if (closeListener != null) closeListener.onClose(false);
        return false;
    }

    public interface CloseListener {
        void onClose(boolean shown);
    }

    public enum Location {
        EXIT(R.string.interstitial_exit), IN_APP(R.string.interstitial_in_app);
        public int resId;
        Location(int resId) {
            this.resId = resId;
        }
    }

    /**
     * LOADING becomes READY or ERROR when loading ends; SHOW_WHEN_READY marks data a caller is
     * waiting on, and SHOWN marks data already presented.
     */
    public enum State {
        LOADING,
        READY,
        ERROR,
        SHOW_WHEN_READY,
        SHOWN
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // Only the first call builds the map and reads the overrides; later calls just refresh
        // appContext.
        if(creators == null) {
            creators = new HashMap<>();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            for(Location loc : Location.values()) {
                String defPlacement = context.getString(loc.resId);
                // For example, EXIT gives the key "interstitial_exit" and IN_APP gives
                // "interstitial_in_app".
                String prefKey = "interstitial_" + loc.name().toLowerCase(Locale.ENGLISH);
                String value = prefs.getString(prefKey, defPlacement);
                Object creator;
                String msg = "Instantiating " + value + " for " + loc;
                if(value.equals("none")) {
                    creator = new ImmediateProvider();
                } else if(value.startsWith("admob/")) {
                    // Drops the six-character "admob/" prefix, so "admob/XYZ" yields the ad unit
                    // id "XYZ".
                    String adUnitId = value.substring(6);
                    creator = new InterstitialProvider(adUnitId);
                } else if (value.startsWith("appbrain") && value.length() > 8) {
                    // Skips "appbrain" and one separator character. For example,
                    // "appbrain:maybe/abc" leaves "maybe/abc", so maybe is true, the placement is
                    // "/abc" and the AdId is parsed from "abc".
                    String options = value.substring(9);
                    boolean maybe = options.startsWith("maybe");
                    String match = maybe ? "maybe" : "always";
                    if (!maybe && !options.startsWith("always")) {
                        Asserts.fail(value + " should be maybe | always");
                    }
                    String placement = options.substring(match.length());
                    AdId adId = null;
                    if (placement.startsWith("/")) {
                        adId = AdId.fromString(placement.substring(1));
                    }
                    creator = new OfferwallProvider(match.equals("maybe"), adId);
                } else {
                    Asserts.fail("Unrecognized interstitial config string: " + value + " (use 'none' if you don't want interstitials)");
                    creator = new ImmediateProvider();
                }
                ((Map) creators).put(loc, creator);
            }
            // The overrides are read only inside the first-call block, so later preference changes
            // are not picked up by later init calls.
            adEnabled = prefs.getBoolean("ih_adenabled", adEnabled);
            earliestUse = prefs.getLong("ih_earliestuse", earliestUse);
        }
    }

    public static InterstitialData obtain(Activity activity, Location location) {
        init(activity);
        Creator creator = creators.get(location);
        if (creator == null) {
            Asserts.fail("No creator for location " + location);
        }
        // Null when ads are disabled or the location has no creator; otherwise a fresh
        // InterstitialData from the creator, for the caller to pass to show later.
        return adEnabled && creator != null ? creator.create(activity, location) : null;
    }

    /**
     * Decide whether to show an interstitial or not.
     *
     * @param activity The current activity
     * @param data     The preloaded ad data to show. May be null or in error state.
     * @param maybe    Whether to use pauses based on the days since first use instead of the
     *                 remote "interstitial_pause" setting.
     * @param force    Whether to wait for an interstitial to load if none is ready.
     * @param closeListener Listener that will be invoked when the interstitial has been dismissed
     *                 or was not shown.
     * @param location Where a forced interstitial is created when data is null or in error state.
     * @return Whether an interstitial was shown.
     */
    public static boolean show(Activity activity, InterstitialData data, boolean maybe, boolean force,
                        CloseListener closeListener, Location location) {
        // While the cooldown is inactive, nothing is shown and the listener hears false; this runs
        // before init.
        if (!AdCooldown.INSTANCE.isActive()) {
            return dismiss(closeListener);
        }

        init(activity);

        if (activity.isFinishing()) {
            Asserts.warn("Better not show an interstitial on a finishing Activity, use a closeListener to finish the Activity after the interstitial is closed.");
        }

        // Data already presented or already waiting is not shown again. reload restarts loading
        // only from SHOWN, so data in SHOW_WHEN_READY keeps waiting.
        if (data != null && (data.state == State.SHOWN || data.state == State.SHOW_WHEN_READY)) {
            Asserts.warn("Don't try to show the same InterstitialData more than once. If the show method returns true, preload new data before calling show again.");
            data.reload();
            return dismiss(closeListener);
        }

        // Check 1: are ads enabled
        boolean shouldShow = adEnabled;
        if (shouldShow) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            long now = System.currentTimeMillis();
            // Zero when nothing has been recorded, so the first interstitial is limited only by
            // the session delay.
            long lastShown = prefs.getLong("last_interstitial", 0L);
            lastShown = Math.min(now, lastShown); // ignore a last time that lies in the future
            // Refreshed first, so sessionStart belongs to the current session before elapsed time
            // is measured.
            SessionTracker.update();
            long sessionStartTime = SessionTracker.sessionStart;

            // Check 2: has enough time passed since the last interstitial
            long millisSinceLastInterstitial;
            long millisSinceSessionStart;
            long delayInMillis;
            long sessionDelayInMillis = 0L;

            if(maybe) {
                // pauses depend on the days since first use
                long maxEarliest = AppConfig.getInstance().getFirstUseSeconds() * 1000L;
                // A positive earliestUse preference can move the start earlier than the first-use
                // time, never later.
                if(earliestUse > 0L) maxEarliest = Math.min(earliestUse, maxEarliest);
                long timeSinceEarliest = now - maxEarliest;
                int daysSinceEarliest = (int) (timeSinceEarliest / 86400000L);
                // Pauses by days since first use: under one day, 5 minutes between interstitials
                // and 30 seconds into the session; days 1 and 2, 5 minutes with the default half
                // of 150 seconds; days 3 to 6, 3 minutes and 90 seconds; from day 7, 2 minutes and
                // 60 seconds.
                if(daysSinceEarliest < 3) {
                    if(daysSinceEarliest < 1) {
                        sessionDelayInMillis = 30000L;
                    }
                    delayInMillis = 300000L;
                } else {
                    if (daysSinceEarliest < 7) {
                        delayInMillis = 180000L;
                    } else {
                        delayInMillis = 120000L;
                    }
                }
            } else {
                // pause from the remote settings, 60 seconds by default
                long intervalInMillis = 60000L;
                String str = e.f.b.e_2.D().get("interstitial_pause", null);
                try {
                    // The setting is in seconds and may be fractional, so "1.5" gives 1500 ms. A
                    // missing or unparseable value throws here, and the 60-second default stays.
                    double dval = Double.parseDouble(str);
                    intervalInMillis = (long) (dval * 1000.0);
                } catch (Exception ignored) {}
                delayInMillis = intervalInMillis;
            }
            // Use half time if not specified
            if(sessionDelayInMillis == 0) sessionDelayInMillis = delayInMillis / 2;

            millisSinceLastInterstitial = now - lastShown;
            millisSinceSessionStart = now - sessionStartTime;

            // The session delay defaults to half the pause, so a 60 s pause needs 30 s into the
            // session. A pause of zero or less blocks every interstitial; with a 60 s pause and
            // the last one 40 s ago, this is false.
            shouldShow = delayInMillis > 0
                    && millisSinceLastInterstitial >= delayInMillis
                    && millisSinceSessionStart >= sessionDelayInMillis;
        }
        if (!shouldShow) {
            dismiss(closeListener);
            return false;
        }

        // show if was preloaded
        if(data != null && data.state == State.READY) {
            // The listener is set and the time recorded before present, so the dismissal reaches
            // this caller and the next show measures from now.
            data.listener = closeListener;
            data.state = State.SHOWN;
            recordShown();
            data.present();
            return true;
        }

        // Check 3: if data was not given to us, should we create one if the caller is
        // prepared to wait?
        if (!force) {
            // Without force the caller will not wait for a load, so missing or unready data means
            // no interstitial.
            dismiss(closeListener);
            return false;
        }

        // create one now if needed and possible
        if(data == null || data.state == State.ERROR) {
            Creator creator = creators.get(location);
            if(creator == null) {
                Asserts.fail("No creator for location " + location);
                dismiss(closeListener);
                return false;
            }
            data = creator.create(activity, location);
        }

        // check loading data
        if (data != null) {
            // Newly created data is checked the same way as passed-in data, because the creator
            // may return it in any state.
            State state = data.state;
            if (state == State.READY) {
                data.listener = closeListener;
                data.state = State.SHOWN;
                recordShown();
                data.present();
                return true;
            } else if (state == State.ERROR) {
                dismiss(closeListener);
                return false;
            } else {
                // Only LOADING is expected here. Any other state is reported, and a formatting
                // failure still leaves the plain message.
                if (state != State.LOADING) {
                    String message = "State should always be loading here, but is %s. Probably the interstitial won't be shown.";
                    try {
                        message = String.format("State should always be loading here, but is %s. Probably the interstitial won't be shown.",
                                state);
                    } catch (RuntimeException ignored) {}
                    Asserts.fail(message);
                }
                // Returns true before anything is on screen: onLoaded presents the data later, or
                // onError tells the listener false.
                data.listener = closeListener;
                data.state = State.SHOW_WHEN_READY;
                return true;
            }
        }

        // we never returned, apparently there was no data
        dismiss(closeListener);
        return false;
    }

    /**
     * Holds one ad. Subclasses implement load and present and report outcomes through onLoaded,
     * onError and onDismissed, which move state.
     */
    public static abstract class InterstitialData {

        public final Location location;
        public State state = State.LOADING;
        public CloseListener listener;

        public boolean retryOnError;
        /**
         * Seconds until the next reload after an error; it grows on each failure and resets to 60
         * on a successful load.
         */
        public int retryDelay = 60;

        public InterstitialData(Location location) {
            this.location = location;
        }

        /**
         * Acts only from SHOWN or ERROR, leaving a load in progress or waiting data alone. The old
         * listener is dropped so it is not called for the next ad.
         */
        public final void reload() {
            if (state == State.SHOWN || state == State.ERROR) {
                listener = null;
                state = State.LOADING;
                load();
            }
        }

        public abstract void load();

        public abstract void present();

        /**
         * The listener hears true; with retryOnError the data reloads at once, so a fresh ad can
         * be ready for the next show.
         */
        public void onDismissed() {
            if(listener != null) {
                listener.onClose(true);
            }
            if(retryOnError) {
                reload();
            }
        }

        /**
         * State becomes ERROR before the listener runs, so show replaces this data if it is passed
         * in again.
         */
        public void onError() {
            state = State.ERROR;
            if(listener != null) {
                listener.onClose(false);
            }
            if(retryOnError) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reload();
                    }
                }, retryDelay * 1000L);
                // The int delay grows by a fifth and is truncated, giving 60, 72, 86, 103 seconds
                // and so on.
                retryDelay *= 1.2;
            }
        }

        public void onLoaded() {
            retryDelay = 60;
            // A forced caller is waiting, so the ad appears as soon as it loads and its time is
            // recorded; otherwise it waits as READY for show.
            if(state == State.SHOW_WHEN_READY) {
                state = State.SHOWN;
                recordShown();
                present();
            } else {
                state = State.READY;
            }
        }
    }

    public interface Creator {
        InterstitialData create(Activity activity, Location location);
    }

}
