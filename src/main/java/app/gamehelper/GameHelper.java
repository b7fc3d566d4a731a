package app.gamehelper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * The sign-in state machine over the games client. GameServicesManager builds the client into it,
 * and MainActivity drives it from onStart, onActivityResult and onDestroy.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  /** Request code of the sign-in screen and of the service screens (achievements, leaderboards). */
  public static final int RC_RESOLVE = 9001;
  /** Automatic sign-in prompts stop once the player has cancelled this many. */
  public static final int MAX_AUTO_SIGN_IN_ATTEMPTS = 3;

  public Activity activity;
  public Context appContext;
  public final int requestedClients;
  public final Handler uiHandler = new Handler(Looper.getMainLooper());
  public Games.a gamesOptions = new Games.a();
  public GoogleApiClient.a clientBuilder;
  public GoogleApiClient apiClient;
  public GameHelperListener listener;
  public boolean setupDone;
  public boolean debugLog;

  public ConnectionResult connectionResult;
  public SignInFailureReason failureReason;
  public boolean connecting;
  public boolean expectingResolution;
  public boolean signInCancelled;
  public boolean signInClicked;
  public boolean userInitiatedSignIn;

  public GameHelper(Activity activity, int clients) {
    this.activity = activity;
    this.appContext = activity.getApplicationContext();
    this.requestedClients = clients;
  }

  public void checkLifecycle(String operation) {
    if (!setupDone) {
      throw new IllegalStateException("GameHelper: " + operation + " before setup");
    }
  }

  public void connect() {
    if (apiClient.isConnected()) {
      return;
    }
    connecting = true;
    apiClient.connect();
  }

  public void reconnect() {
    if (!apiClient.isConnected()) {
      connect();
    } else {
      connecting = true;
      apiClient.reconnect();
    }
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    connecting = false;
    userInitiatedSignIn = false;
    failureReason = null;
    connectionResult = null;
    signInClicked = true;
    notifyListener(true);
  }

  @Override
  public void onConnectionSuspended(int cause) {
    connecting = false;
    notifyListener(false);
  }

  /**
   * The sign-in screen comes up for a player-started sign-in, and otherwise only while fewer than
   * MAX_AUTO_SIGN_IN_ATTEMPTS prompts have been cancelled; never after a cancel in this session.
   */
  @Override
  public void onConnectionFailed(ConnectionResult result) {
    connectionResult = result;
    if (!signInCancelled
        && (userInitiatedSignIn || getSignInCancellations() < MAX_AUTO_SIGN_IN_ATTEMPTS)) {
      resolveConnectionResult();
    } else {
      connecting = false;
      notifyListener(false);
    }
  }

  /** Starts the sign-in screen; connecting stays true until its result comes back. */
  public void resolveConnectionResult() {
    if (expectingResolution || activity == null) {
      return;
    }
    if (connectionResult.hasResolution()) {
      try {
        expectingResolution = true;
        connectionResult.startResolutionForResult(activity, RC_RESOLVE);
      } catch (IntentSender.SendIntentException e) {
        connect();
      }
    } else {
      giveUp(new SignInFailureReason(connectionResult.errorCode));
    }
  }

  public void giveUp(SignInFailureReason reason) {
    signInClicked = false;
    failureReason = reason;
    apiClient.disconnect();
    connecting = false;
    notifyListener(false);
  }

  public void notifyListener(boolean signedIn) {
    if (listener != null) {
      if (signedIn) {
        listener.a();
      } else {
        listener.b();
      }
    }
  }

  public int getSignInCancellations() {
    return appContext.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
  }

  public static class SignInFailureReason {
    public final int serviceErrorCode;
    public final int activityResultCode;

    public SignInFailureReason(int serviceErrorCode, int activityResultCode) {
      this.serviceErrorCode = serviceErrorCode;
      this.activityResultCode = activityResultCode;
    }

    public SignInFailureReason(int serviceErrorCode) {
      this(serviceErrorCode, -100);
    }
  }

  /** a(): signed in; b(): not signed in. */
  public interface GameHelperListener {
    void a();

    void b();
  }
}
