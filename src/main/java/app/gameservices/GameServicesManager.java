/*
 * Runs the game-services sign-in flow around a GameHelper whose API client the constructor builds
 * once. Requests that need a signed-in player, such as showAchievements, either act at once or
 * store a PendingAction and start sign-in on the UI thread through ResetSignInTask. The helper's
 * listener callbacks land in a(), which logs success, runs the stored action, turns connectOnStart
 * back on and loads player stats, and in b(), which logs failure and offers a retry dialog.
 * pendingAction is the state shared by these steps and is cleared after each outcome.
 */
package app.gameservices;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalnonex.waterflow.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.Games;

import core.AppConfig;
import core.Asserts;
import core.Dialogs;
import core.Runner;

import java.util.List;

import app.ads.Logger;
import app.gamehelper.GameHelper;
import lib.core.PlayServices;

public class GameServicesManager extends PlayServices implements GameHelper.GameHelperListener {

  public static final String TAG = "c";

  public final GameHelper helper;

  public final GameServicesHost adapter;

  public final SharedPreferences prefs;

  public final PendingAction achievementsAction = new PendingAction("achievments") {
    @Override
    public void run() {
      showAchievements();
    }
  };

  public final PendingAction leaderboardAction = new PendingAction("leaderboard") {
    @Override
    public void run() {
      showLeaderboards();
    }
  };

  public final PendingAction autoConnectAction = new PendingAction("auto_connect_with_dialog");

  public final Runner<Runnable> uiRunner;
  public GameHelper.GameHelperListener listener;
  public Activity activity;

  public PendingAction pendingAction;

  public GameServicesManager(Activity activity,
                             GameHelper.GameHelperListener listener, Runner<Runnable> uiRunner) {

    this.activity = activity;
    this.listener = listener;
    this.uiRunner = uiRunner;

    helper = new GameHelper(activity, 13);
    // Publishes this manager through the inherited instance field before setup finishes.
    instance = this;
    int level = AppConfig.level;
    helper.debugLog = false;
    boolean setupDone = helper.setupDone;
    if (setupDone) {
      throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
    }
    // Making this object the helper's listener is what routes sign-in outcomes into a() and b().
    helper.listener = this;
    if (helper.clientBuilder == null) {
      if (setupDone) {
        throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
      }
      GoogleApiClient.a builder = new GoogleApiClient.a(helper.activity);
      Asserts.checkNotNull(helper, "Must provide a connected listener");
      builder.l.add(helper);
      Asserts.checkNotNull(helper, "Must provide a connection failed listener");
      builder.m.add(helper);
      // Bit 1 of requestedClients adds the games API, its scopes and Games.d; bit 8 adds d_2.e and
      // d_2.f. The two bits are independent.
      if ((helper.requestedClients & 1) != 0) {
        i.f.b.c.c.i.a gamesApi = Games.f;
        Games.a gamesOptions = helper.gamesOptions;
        Asserts.checkNotNull(gamesApi, "Api must not be null");
        Asserts.checkNotNull(gamesOptions, "Null options are not permitted for this Api");
        builder.g.put(gamesApi, gamesOptions);
        List scopes = gamesApi.a.a(gamesOptions);
        builder.b.addAll(scopes);
        builder.a_4.addAll(scopes);
        Scope gamesScope = Games.d;
        Asserts.checkNotNull(gamesScope, "Scope must not be null");
        builder.a_4.add(gamesScope);
      }
      if ((helper.requestedClients & 8) != 0) {
        Scope extraScope = i.f.b.c.d.d_2.e;
        Asserts.checkNotNull(extraScope, "Scope must not be null");
        builder.a_4.add(extraScope);
        builder.a(i.f.b.c.d.d_2.f);
      }
      helper.clientBuilder = builder;
    }
    // The builder is built once, then clientBuilder is cleared and setupDone set, so this block
    // cannot run twice on the same helper.
    GoogleApiClient apiClient = helper.clientBuilder.b();
    helper.apiClient = apiClient;
    helper.clientBuilder = null;
    helper.setupDone = true;

    // prefs is assigned last and a() writes to it, so the constructor must finish before a sign-in
    // callback arrives.
    adapter = new GameServicesAdapter(activity, apiClient, uiRunner);
    prefs = activity.getSharedPreferences("social", Context.MODE_PRIVATE);

  }

  @Override
  public void a() {
    Logger.checkRange(5, "gsignin=1");
    prefs.edit().putBoolean("connectOnStart", true).apply();

    if (pendingAction != null) {
      pendingAction.run();
    }
    reportSocialResult(pendingAction, true);
    pendingAction = null;
    if (listener != null) {
      listener.a();
    }

    // Player stats are requested after every successful sign-in and reported asynchronously by
    // PlayerStatsCallback.
    Games.m.loadPlayerStats(getApiClient(), false)
        .setResultCallback(new PlayerStatsCallback(this));
  }

  @Override
  public void b() {
    if (listener != null) {
      listener.b();
    }
    Logger.checkRange(5, "gsignin=0");
    reportSocialResult(pendingAction, false);
    // There is no retry dialog when nothing is pending or for the automatic connect attempt; the
    // current pendingAction is handed to RetryClickListener here because the field is nulled right
    // after.
    if (pendingAction != null && pendingAction != autoConnectAction) {
      Dialogs.Builder dialog = Dialogs.get().builder(activity);
      dialog.builder.setTitle(R.string.login_to_google_games_failed);
      dialog.builder.setMessage(R.string.retry_login_message);
      dialog.builder.setPositiveButton(R.string.try_again, new RetryClickListener(this, "retry", pendingAction));
      dialog.builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this, "retry"));
      dialog.builder.create().show();
    }
    pendingAction = null;
  }

  public void submitScore(String leaderboardId, long score) {
    // Scores submitted while signed out are dropped, not queued.
    if (isSignedIn()) {
      Games.i_3.submitScore(getApiClient(), leaderboardId, score);
    }
  }

  public final void reportSocialResult(PendingAction pendingAction, boolean success) {
    if (pendingAction != null) {
      // Success logs value 1 and failure 0 under the action's name; a null action logs nothing.
      Logger.logEvent("social", pendingAction.actionName, success ? "success" : "fail", success ? 1L : 0L);
    }
  }

  public static void reportPlayerStat(GameServicesManager manager, String id, float value, float multiplier) {
    // -1 means the stat is unavailable and is skipped; otherwise value times multiplier is
    // truncated toward zero, so 0.374 with 100 logs 37.
    if (value != -1.0F) {
      Logger.logEvent("player", "stats", id, (long) (multiplier * value));
    }
  }

  public final GoogleApiClient getApiClient() {
    GoogleApiClient apiClient = helper.apiClient;
    // Unlike isSignedIn, which returns false, this throws when setup never produced a client.
    if (apiClient == null) {
      throw new IllegalStateException("No GoogleApiClient. Did you call setup()?");
    }
    return apiClient;
  }

  public boolean isSignedIn() {
    GoogleApiClient apiClient = helper.apiClient;
    return apiClient != null && apiClient.isConnected();
  }

  public void showAchievements() {
    if (isSignedIn()) {
      activity.startActivityForResult(Games.h_4.getAchievementsIntent(getApiClient()), GameHelper.RC_RESOLVE);
    } else {
      // Sign-in is only started here; if it succeeds, a() calls back into this method, which then
      // finds the client connected.
      pendingAction = achievementsAction;
      runSignInOnUiThread();
    }
  }

  public void showLeaderboards() {
    if (isSignedIn()) {
      activity.startActivityForResult(Games.i_3.getAllLeaderboardsIntent(getApiClient()), GameHelper.RC_RESOLVE);
    } else {
      pendingAction = leaderboardAction;
      runSignInOnUiThread();
    }
  }

  public void runSignInOnUiThread() {
    activity.runOnUiThread(new ResetSignInTask(helper));
  }

  /**
   * The base run is a no-op, so an action built without an override only carries actionName for
   * logging.
   */
  public class PendingAction implements Runnable {
    public final String actionName;

    public PendingAction(String actionName) {
      this.actionName = actionName;
    }

    @Override
    public void run() {

    }
  }
}
