package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Play services API client. No network and no accounts: connecting succeeds while
 * {@link #signedInAccount} names an account and otherwise fails with SIGN_IN_REQUIRED (4) and a
 * resolution. Callbacks are posted to the main looper, as the real client delivers them later.
 */
public class GoogleApiClient {

  /** The account the sign-in service lets through; null (the default) until a test signs one in. */
  public static String signedInAccount;

  public final Context context;
  public final List<ConnectionCallbacks> connectionCallbacks;
  public final List<OnConnectionFailedListener> failedListeners;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public boolean connected;
  /** The player this client signed in as; kept after disconnect like the real client's account. */
  public String playerId;

  public GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks,
      List<OnConnectionFailedListener> failedListeners) {
    this.context = context;
    this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
    this.failedListeners = new ArrayList<>(failedListeners);
  }

  public boolean isConnected() {
    return connected;
  }

  public void connect() {
    if (connected) {
      return;
    }
    handler.post(new Runnable() {
      @Override
      public void run() {
        String account = signedInAccount;
        if (account != null) {
          connected = true;
          playerId = account;
          for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnected(null);
          }
        } else {
          ConnectionResult result = new ConnectionResult(4, new Intent(ConnectionResult.ACTION_SIGN_IN));
          for (OnConnectionFailedListener listener : failedListeners) {
            listener.onConnectionFailed(result);
          }
        }
      }
    });
  }

  public void disconnect() {
    connected = false;
  }

  public void reconnect() {
    disconnect();
    connect();
  }

  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  /** The client builder: listeners, APIs with their options, required scopes (b) and all scopes (a_4). */
  public static final class a {
    public final Context context;
    public final List<ConnectionCallbacks> l = new ArrayList<>();
    public final List<OnConnectionFailedListener> m = new ArrayList<>();
    public final Map<i.f.b.c.c.i.a, Object> g = new HashMap<>();
    public final Set<Scope> b = new HashSet<>();
    public final Set<Scope> a_4 = new HashSet<>();

    public a(Context context) {
      this.context = context;
    }

    /** Adds an API that takes no options. */
    public a a(i.f.b.c.c.i.a api) {
      g.put(api, null);
      return this;
    }

    public GoogleApiClient b() {
      return new GoogleApiClient(context, l, m);
    }
  }
}
