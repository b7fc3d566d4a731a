/*
 * Hosts the puzzle game on Android and wires its side services around it. onCreate builds the game
 * data, starts the billing connection, picks one rewarded-video network by configured weights,
 * builds the game screen and engine parts, publishes them through the static Asserts fields and
 * lays out the game view above a hidden ad view. Lifecycle callbacks then drive the game-services
 * helper (connect in onStart, resolve results in onActivityResult, disconnect in onDestroy), the
 * reminder scheduler (arm on pause, cancel on resume) and the ad row through updateAdLayout. Most
 * callbacks dereference adController, so onCreate must have run before any of them.
 */
package com.zalnonex.libpipes;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalnonex.waterflow.R;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.internal.play_billing.zza;
import com.unity3d.ads.UnityAds;

import app.feedback.FeedbackHelper;
import app.feedback.Game;

import ads.mediation.chartboost.ChartboostDispatcher;
import ads.mediation.chartboost.ChartboostDelegateRegistry;
import ads.mediation.SettingsSource;
import app.state.ConsentCountries;
import app.interstitial.InterstitialManager;
import app.billing.BillingController;
import app.billing.ConnectTask;
import app.billing.NoOpCallback;
import app.billing.StartConnectionTask;
import app.chartboost.ChartboostRewardedAd;
import app.gameservices.GameServicesManager;
import app.gameservices.GameServicesAdapter;
import app.gamehelper.DelayedStartRunnable;
import app.gamehelper.GameHelper;
import app.gamehelper.GameHelperUtils;
import app.game.BaseGameActivity;
import app.puzzle.VisibilityRunnable;
import app.puzzle.StoreBilling;
import app.puzzle.MainActivityCallback;
import app.puzzle.PipesBaseApplication;
import app.puzzle.MainActivityCallback2;
import app.puzzle.GameScreen;
import app.puzzle.PuzzleManager;
import app.puzzle.GameData;
import app.galdefen.GaldefenScheduler;
import ads.unity.UnityAdsAdapter;
import ads.wrapper.AdCallback;
import ads.wrapper.UiThreadAdProvider;
import ads.wrapper.AdConfig;
import ads.wrapper.InterstitialAdManager;
import ads.wrapper.AdProvider;
import ads.wrapper.NoOpAdProvider;
import app.ads.DecorationProvider;
import app.ads.Logger;
import app.ads.AdView2;
import app.settings.SettingsRegistry;
import app.logging.LogLevel;
import app.util.Strings;
import app.engine.ActivityLifecycle;
import app.engine.AssetLoader;
import app.engine.ContentView;
import app.engine.Diagnostics;
import app.engine.DisplayController;
import app.engine.LayoutOptions;
import app.engine.ViewSetup;
import app.engine.VisibilityListener;
import app.engine.VisibilityState;
import app.engine.surface.FillSizeStrategy;
import app.engine.surface.SizeStrategy;

import app.core.AppConfig;
import app.core.Asserts;
import app.core.LifecycleFlags;
import core.ActivityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseGameActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built in onCreate from the game callback, game data, billing controller and the chosen
     * rewarded provider; the same object is also stored in the inherited gameScreen field.
     */
    public GameScreen mediationManager;
    public BillingController billingManager;
    public InterstitialManager.InterstitialData primaryListener;
    public InterstitialManager.InterstitialData secondaryListener;
    /**
     * Set in onCreate; onStart, onActivityResult and onDestroy read its client without a null
     * check, while the reward listener and updateAdLayout tolerate null.
     */
    public GameData adController;
    /**
     * Third condition for the full ad row in updateAdLayout, next to ads being enabled and
     * portrait orientation.
     */
    public boolean allowAutoRotate = true;
    /**
     * Given to every rewarded provider built in onCreate; the reward string it receives is ignored
     * and the credit count comes from preferences instead.
     */
    public AdCallback hintListener = new AdCallback() {
        @Override
        public void onReward(String passedReward) {
            if (adController != null) {
                int hintsAdded = getRewardedVideoHints(MainActivity.this);
                // A zero count, which includes an unparsable preference, adds nothing and shows no
                // toast.
                if (hintsAdded > 0) {
                    adController.saveStore.addCredits(hintsAdded);
                    Toast.makeText(MainActivity.this, getString(R.string.hints_added), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Reads the "rewarded_video_hints" preference, stored as a string, defaulting to "1"; a value
     * such as "3" yields 3, while text that is not an integer is caught and yields 0.
     */
    public static int getRewardedVideoHints(Context context) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            int hintsPerRewardedVideo = Integer.parseInt(preferences.getString("rewarded_video_hints", "1"));
            return hintsPerRewardedVideo;
        }catch (NumberFormatException nx) {nx.printStackTrace();}
        return 0;
    }

    public View bannerView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests carrying GameHelper.RC_RESOLVE change the helper's state; every request,
        // that one included, is still forwarded to the adapter's delegate at the end.
        GameServicesManager csm = this.adController.client;
        GameHelper gameHelper = csm.helper;
        int resolveCode = GameHelper.RC_RESOLVE;
        if (requestCode != resolveCode) {
            String.valueOf(requestCode);
        }
        GameHelperUtils.describeResponse(resultCode);
        if (requestCode == resolveCode) {
            // The pending resolution is over whatever the result, so the flag is cleared before
            // the result code is examined.
            gameHelper.expectingResolution = false;
            // When no connection attempt is running, the only result acted on is 10001 with an
            // existing client; everything else is dropped here.
            if (!gameHelper.connecting) {
                // 10001: the client has to reconnect
                if (resultCode == 10001 && gameHelper.apiClient != null) {
                    gameHelper.reconnect();
                }
            } else if (resultCode == RESULT_OK) {
                gameHelper.connect();
            } else if (resultCode == 10001) {
                gameHelper.connect();
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled sign-in resets the click and user flags, drops the client
                // connection, raises the persisted cancellation count by one and tells the
                // listener that sign-in failed.
                gameHelper.signInCancelled = true;
                gameHelper.signInClicked = false;
                gameHelper.userInitiatedSignIn = false;
                gameHelper.failureReason = null;
                gameHelper.connecting = false;
                gameHelper.apiClient.disconnect();
                gameHelper.getSignInCancellations();
                int cancellations = gameHelper.getSignInCancellations();
                SharedPreferences.Editor editor = gameHelper.appContext
                        .getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit();
                editor.putInt("KEY_SIGN_IN_CANCELLATIONS", cancellations + 1);
                editor.commit();
                gameHelper.notifyListener(false);
            } else {
                GameHelperUtils.describeResponse(resultCode);
                gameHelper.giveUp(new GameHelper.SignInFailureReason(gameHelper.connectionResult.errorCode, resultCode));
            }
        }
        GameServicesAdapter adapter = (GameServicesAdapter) csm.adapter;
        // The forwarded call runs while holding the delegate's monitor, so it cannot overlap other
        // code that synchronizes on the same delegate.
        synchronized (adapter.delegate) {
            adapter.delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int sdk= Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        FeedbackHelper.attach(this);
        if(!lifecycleHelper.silent)Logger.logMessage(Strings.prefixed("/").append(getClass().getSimpleName()).toString());
        // Maps three size keys to native ad layouts that share the same placeholder id.
        DecorationProvider.registerDecoration("300x75",DecorationProvider.DecorationConfig.create(R.layout.native_ad_300x75, R.id.ad_placeholder));
        DecorationProvider.registerDecoration("300x150",DecorationProvider.DecorationConfig.create(R.layout.native_ad_300x150, R.id.ad_placeholder));
        DecorationProvider.registerDecoration("320x100",DecorationProvider.DecorationConfig.create(R.layout.native_ad_320x100, R.id.ad_placeholder));
        // The extra ad view starts out gone and unfocusable, so it neither takes space nor pulls
        // focus from the game view until its visibility is changed.
        hiddenView=AdView2.create(this,"scmpconf");
        hiddenView.setFocusable(false);
        hiddenView.setFocusableInTouchMode(false);
        hiddenView.setVisibility(View.GONE);

        initApplicationComponent();
        LayoutOptions options=new LayoutOptions();
        options.enableCompass=false;
        options.enableAccelerometer=false;

        PuzzleManager.ActivityCallback gameController=new Callback(this);

        MainActivityCallback adHost=new MainActivityCallback(this);
        // The game data gets a callback that keeps a reference to this activity; it is built
        // before billing, because the purchase listener below needs it.
        GameData ca = adController = new GameData(this, adHost);

        // adCallback is a field initializer, so it already exists when onCreate runs.
        StoreBilling.PurchaseCallback pc = adCallback;
        StoreBilling.PurchaseListener pl=new StoreBilling.PurchaseListener(this, ca, pc);
        // Runnable::run as the executor makes the controller run submitted work straight on the
        // calling thread.
        BillingController purchases = billingManager = new BillingController(this, StoreBilling.productIds, pl, getString(R.string.iab_id),
                Runnable::run);
        StartConnectionTask starter=new StartConnectionTask(purchases);
        NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
        // The connection attempt is posted to the UI thread of the activity held by the
        // controller, with a callback that does nothing on completion.
        purchases.activity.runOnUiThread(new ConnectTask(purchases, starter, noOpCallback));

        AdConfig config = new AdConfig();
        String chartboostAppId=getString(R.string.chartboost_app_id);
        String chartboostSig=getString(R.string.chartboost_sig);
        config.chartboostAppId=chartboostAppId;
        config.chartboostSignature=chartboostSig;
        config.unityGameId=getString(R.string.unity_id);
        config.admobRewardedAdId=getString(R.string.admob_rewarded_ad_id);
        // Default chance of offering rewarded video at all; the "video_ads" setting can override
        // it below.
        config.videoAdProbability=1.0;

        AdCallback hintListener = this.hintListener;
        SettingsSource primary = SettingsRegistry.getSettings();
        double chartboostProbability;
        double unityProbability;
        double admobProbability;
        // Each network weight comes from the settings source; unparsable text falls back to the
        // same default that is used when the key is absent: 0.0 for Chartboost, 1.0 for Unity and
        // AdMob.
        try {
            chartboostProbability=Double.parseDouble(primary.get("chartboost_ads",Double.toString(0.0)));
        } catch (NumberFormatException nx) {
            chartboostProbability=0.0;
        }
        try {
            unityProbability=Double.parseDouble(primary.get("unity_ads",Double.toString(1.0)));
        } catch (NumberFormatException nx) {
            unityProbability=1.0;
        }
        try {
            admobProbability=Double.parseDouble(primary.get("rewarded_admob_ads",Double.toString(1.0)));
        } catch (NumberFormatException nx) {
            admobProbability=1.0;
        }
        AdProvider fallbackProvider = new NoOpAdProvider();
        AdProvider rewardedProvider;

        ChartboostRewardedAd chartboostAd;
        // Without a Chartboost app id, no Chartboost object is built and rewardedProvider stays
        // null, which later marks Chartboost as unavailable.
        if (TextUtils.isEmpty(config.chartboostAppId)) {
            chartboostAd=null;
            rewardedProvider=null;
        } else {
            String appId=config.chartboostAppId;
            String signature=config.chartboostSignature;
            Context context = this;
            ChartboostRewardedAd cb=new ChartboostRewardedAd(this, hintListener);
            rewardedProvider = cb;
            Set<String> consentCountries = ConsentCountries.countries;
            // A country the user picked overrides the detected one; when either is in the consent
            // set, behavioral data use is refused, otherwise consent is left unknown, including
            // when no country is known at all.
            String country=AppConfig.getInstance().consentInfo.selectedCountry;
            if (country == null) {
                country=AppConfig.getInstance().consentInfo.detectedCountry;
            }
            // Consent is set before startWithAppId is called.
            Chartboost.setPIDataUseConsent(context, country != null && consentCountries.contains(country) ? Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL : Chartboost.CBPIDataUseConsent.UNKNOWN);
            Chartboost.startWithAppId(getApplicationContext(), appId, signature);
            ChartboostDelegate d=cb.delegate;
            Map<String, ChartboostDelegate> map = ChartboostDelegateRegistry.delegates;
            // A dispatcher is installed as the global Chartboost delegate only when none exists,
            // and this ad's delegate is registered under "Home Screen" in the shared delegate map.
            if (Chartboost.getDelegate() == null) {
                ChartboostDispatcher dispatcher = new ChartboostDispatcher();
                Chartboost.setDelegate(dispatcher);
            }
            map.put("Home Screen", d);
            ActivityHelper<BaseGameActivity> helper = this.lifecycleHelper;
            // The Chartboost ad is added as a lifecycle client only while the helper is active,
            // and this happens even when a different network is drawn later.
            if (helper.active) helper.clients.add((ActivityHelper.Client) rewardedProvider);
            chartboostAd=cb;
        }

        double videoAdProbability;
        try {
            // Unlike the weights, an unparsable "video_ads" value turns rewarded video off (0.0);
            // with the default 1.0 the draw below always passes, because Math.random() is below 1.
            videoAdProbability=Double.parseDouble(primary.get("video_ads", Double.toString(config.videoAdProbability)));
        } catch (NumberFormatException nx) {
            videoAdProbability=0.0;
        }
        if(Math.random()<videoAdProbability) {
            AdProvider adProvider;
            boolean chartboostAvailable=rewardedProvider!=null;
            // Unity also needs KitKat or later; an unavailable network gets weight 0 and so can
            // never be drawn.
            boolean unityAvailable = !TextUtils.isEmpty(config.unityGameId) && sdk>=Build.VERSION_CODES.KITKAT;
            boolean admobAvailable = !TextUtils.isEmpty(config.admobRewardedAdId);
            AdConfig.AdNetwork availableNetwork;

            // Weighted random pick among the networks that can be used.
            List<Double> sellerValues = new ArrayList<Double>();
            sellerValues.add(chartboostAvailable ? chartboostProbability : 0.0);
            sellerValues.add(unityAvailable ? unityProbability : 0.0);
            sellerValues.add(admobAvailable ? admobProbability : 0.0);

            double multiplier = 0.0;
            for (Double p : sellerValues) multiplier += p;
            // Example with the default weights and all three networks available: values [0.0, 1.0,
            // 1.0] sum to 2, so result lies in [0, 2); Chartboost never wins, [0, 1) picks Unity
            // and [1, 2) picks AdMob after subtracting 1. If every weight is 0, result is 0, no
            // comparison passes and NONE is chosen.
            double result = Math.random() * multiplier;
            if (result < sellerValues.get(0)) {
                availableNetwork = AdConfig.AdNetwork.CHARTBOOST;
            } else if ((result -= sellerValues.get(0)) < sellerValues.get(1)) {
                availableNetwork = AdConfig.AdNetwork.UNITY;
            } else if ((result -= sellerValues.get(1)) < sellerValues.get(2)) {
                availableNetwork = AdConfig.AdNetwork.ADMOB;
            } else {
                availableNetwork = AdConfig.AdNetwork.NONE;
            }

            switch (availableNetwork) {
                case CHARTBOOST:
                    // CHARTBOOST can only be drawn with a positive weight, which requires the
                    // branch above to have built chartboostAd, so it is not null here.
                    rewardedProvider = chartboostAd;
                    chartboostAd.selected = true;
                    break;
                case UNITY:
                    String unityId=config.unityGameId;
                    UnityAdsAdapter adapter = new UnityAdsAdapter(this, hintListener);
                    rewardedProvider=adapter;
                    // Unity is initialized only when it is drawn; its adapter joins the lifecycle
                    // clients under the same active check as Chartboost.
                    UnityAds.initialize(this, unityId, adapter.listener);
                    final int flag = LifecycleFlags.DEFAULT;
                    final ActivityHelper<BaseGameActivity> lifecycleHelper = this.lifecycleHelper;
                    if (lifecycleHelper.active) lifecycleHelper.clients.add((ActivityHelper.Client) rewardedProvider);
                    break;
                case ADMOB:
                    String adUnitId = config.admobRewardedAdId;
                    AdProvider ism =
                            new InterstitialAdManager(MainActivity.this, hintListener, adUnitId);
                    // The AdMob manager is wrapped in a UiThreadAdProvider unless it already is
                    // one.
                    if (!(ism instanceof UiThreadAdProvider))
                        ism = new UiThreadAdProvider(ism);
                    adProvider = ism;
                    rewardedProvider=adProvider;
                    break;
                case NONE:
                    rewardedProvider=new NoOpAdProvider();
                    break;
                default:
                    rewardedProvider=fallbackProvider;
            }
        } else {
            // When the video draw fails, a no-op provider replaces any Chartboost ad built above,
            // even though Chartboost was already started.
            rewardedProvider=fallbackProvider;
        }

        mediationManager = new GameScreen(this,
                gameController, ca, purchases, rewardedProvider);
        diagnostics=new Diagnostics();
        ContentView contentView;
        SizeStrategy strategy;
        // A null size strategy in the options means the surface fills the space it gets.
        contentView = new ContentView(this, options, (strategy = options.sizeStrategy) == null ? new FillSizeStrategy() : strategy);
        this.contentView=contentView;
        controls=createControls(options);
        viewSetup=new ViewSetup(this, options);
        getFilesDir();
        assetLoader=new AssetLoader(getAssets(), getFilesDir().getAbsolutePath());
        displayController=new DisplayController(this, options);
        gameScreen=mediationManager;
        handler=new Handler();
        systemUiFlag=false;
        ActivityLifecycle lc=new ActivityLifecycle(this);
        ClipboardManager clipboard=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The lifecycle object is added to the shared registry under that registry's monitor.
        synchronized (registry) {
            registry.add(lc);
        }

        // Assign activity-wide variables.

        Asserts.app =this;
        Asserts.input=controls;
        Asserts.audio=viewSetup;
        Asserts.files=assetLoader;
        Asserts.graphics=contentView;

        applySystemUiFlag(systemUiFlag);

        // The visibility listener is attached only when the flag is set and the device runs KitKat
        // or later; any failure while attaching it is swallowed.
        if (systemUiFlag && sdk>=Build.VERSION_CODES.KITKAT) {
            final VisibilityState state = new VisibilityState();
            try {
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new VisibilityListener(state,this));
            } catch (Throwable t) {
                // Ignored.
            }
        }

        // bannerView holds the game surface, not an ad; back presses return focus to it.
        bannerView = contentView.view;
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Width MATCH_PARENT, height 0 with weight 1, so the game view takes all the height the ad
        // view below leaves free.
        linearLayout.addView(bannerView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // The ad view is MATCH_PARENT wide and WRAP_CONTENT tall, centered under the game view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER;

        linearLayout.addView(hiddenView, layoutParams);
        initApplicationComponent();
        rootLayout = new FrameLayout(this);
        rootLayout.addView(linearLayout);
        setContentView(rootLayout);
    }
    public FrameLayout rootLayout;
    public AdView2 hiddenView;
    /**
     * Passed to the purchase listener in onCreate; because it is final and set at construction, it
     * can never be null there.
     */
    public final StoreBilling.PurchaseCallback adCallback=new MainActivityCallback2(this);

    @Override
    public void onBackPressed() {
        // Focus goes back to the game view whether or not Chartboost consumed the key;
        // super.onBackPressed is never called, so back never finishes the activity.
        if(Chartboost.onBackPressed()){
            bannerView.requestFocus();
        } else {
            // When Chartboost did not handle the key, the press is reported at PROBLEM level.
            Game.report(LogLevel.PROBLEM, "unhandled_backpress").send();
            bannerView.requestFocus();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The ad row depends on orientation, so it is recomputed on every configuration change.
        updateAdLayout();
    }

    @Override
    public void onDestroy() {
        BillingController manager = billingManager;
        // The billing client is torn down only when its a() call returns true.
        if (manager.billingClient.a()) {
            i.a.a.a.c billingClient = (i.a.a.a.c)(manager.billingClient);
            String packageName = "BillingClient";
            try {
                billingClient.d.a();
                if (billingClient.h != null) {
                    i.a.a.a.c.a connection = billingClient.h;
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b = true;
                    }
                }
                if (billingClient.h != null && billingClient.g != null) {
                    zza.zza(packageName, "Unbinding from service.");
                    billingClient.f.unbindService(billingClient.h);
                    billingClient.h = null;
                }
                billingClient.g = null;
                if (billingClient.r != null) {
                    billingClient.r.shutdownNow();
                    billingClient.r = null;
                }
            } catch (Exception exception) {
                String valueOf = String.valueOf(exception);
                int length = valueOf.length();
                StringBuilder sb = new StringBuilder(length + 48);
                sb.append("There was an exception while ending connection: ");
                sb.append(valueOf);
                String sb2_s = sb.toString();
                zza.zzb(packageName, sb2_s);
            } finally {
                billingClient.a = 3;
            }
        }
        // The helper disconnects if connected, clears its connecting and resolution flags and
        // drops its activity reference before the superclass is destroyed.
        GameServicesManager csm = this.adController.client;
        GameHelper appStateManager = csm.helper;
        appStateManager.checkLifecycle("onStop");
        if (appStateManager.apiClient.isConnected()) {
            appStateManager.apiClient.disconnect();
        }
        appStateManager.connecting = false;
        appStateManager.expectingResolution = false;
        appStateManager.activity = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Each pause arms the two reminders, so they fire only while the game is in the
        // background.
        PipesReengagements.configureReminderIntervals();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        int defaultValue = PipesReengagements.DEFAULT_VALUE;
        GaldefenScheduler sched=GaldefenScheduler.getInstance();
        // Resuming marks the scheduler installed and removes every shown reminder and every alarm,
        // both for the registrations and for the extra request codes.
        sched.installed=true;
        for(GaldefenScheduler.Registration r:sched.registrations.values()){
            int code = r.config.notificationId;
            sched.notificationManager.cancel(code);
        }
        for(GaldefenScheduler.Registration r:sched.registrations.values()){
            String label = r.config.label;
            // Each cancel gets a PendingIntent rebuilt from the registration's request code with
            // an empty bundle.
            sched.alarmManager.cancel(sched.createPendingIntent(r.requestCode,
                    new Bundle()));
        }
        for(int id:sched.requestCodes) {
            sched.alarmManager.cancel(sched.createPendingIntent(id,
                    new Bundle()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GameServicesManager csm = this.adController.client;
        GameHelper gameHelper = csm.helper;
        // The "connectOnStart" preference decides between connecting right away and posting a
        // delayed start after 1000 ms.
        gameHelper.signInClicked = csm.prefs.getBoolean("connectOnStart", false);
        // The helper is bound to the manager's activity and its application context before
        // checkLifecycle runs.
        Context ctx = (gameHelper.activity = csm.activity);
        gameHelper.appContext = ctx.getApplicationContext();
        gameHelper.checkLifecycle("onStart");
        if (gameHelper.signInClicked) {
            // connect now
            if (!gameHelper.apiClient.isConnected()) {
                gameHelper.connecting = true;
                gameHelper.apiClient.connect();
            }
        } else {
            gameHelper.uiHandler.postDelayed(new DelayedStartRunnable(gameHelper), 1000L);
        }
        FeedbackHelper.attach(this);
    }

    /**
     * After a purchase removed ads, the layout drops the banner.
     */
    public void onAdsRemoved() {
        updateAdLayout();
    }

    /**
     * The first load and every save set whether ads show, so the ad row follows the stored state.
     */
    public void onGameStateLoaded() {
        updateAdLayout();
    }

    /**
     * Saving can change whether ads are hidden, so the ad row is recomputed after each save.
     */
    public void onProgressSaved() {
        updateAdLayout();
    }

    /**
     * What the game holds of the activity: the exit ad and the in-game interstitial reach it here.
     */
    public static class Callback implements PuzzleManager.ActivityCallback {
        /**
         * The only state kept is the activity passed in from onCreate.
         */
        public final MainActivity activity;

        public Callback(MainActivity activity) {
            this.activity = activity;
        }
    }

    public boolean lastAdVisible=false;
    /**
     * Full row shows when ads are enabled, auto-rotate is allowed and the device is in portrait;
     * the small row shows when ads are enabled but the full row is not. Example: ads on in
     * landscape gives full false, small true; ads hidden gives both false. Returns whether the
     * full state differs from the last call.
     */
    public boolean updateAdLayout() {
        GameData gameController = adController;
        if (gameController != null && gameController.saveStore != null) {
            boolean adEnabled = !gameController.saveStore.areAdsHidden();
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            boolean fullAdVisibility = adEnabled && allowAutoRotate && portrait;
            boolean smallAdVisibility = adEnabled && !fullAdVisibility;
            // Both visibility values are applied on the UI thread, so this method may be called
            // from any thread.
            runOnUiThread(new VisibilityRunnable(MainActivity.this, smallAdVisibility,
                    fullAdVisibility));
            try {
                // The return value is computed from the old lastAdVisible before the finally block
                // stores the new one.
                return fullAdVisibility!=lastAdVisible;
            } finally {
                lastAdVisible=fullAdVisibility;
            }
        } else{ return false;
        }
    }
    /**
     * The cast requires the application to be a PipesBaseApplication; the result is always false.
     */
    public final boolean initApplicationComponent(){
        ((PipesBaseApplication) this.getApplication()).createHost();
        return false;
    }

}
