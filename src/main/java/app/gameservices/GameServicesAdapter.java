/*
 * Holds a RoomController built from the activity, the API client, an empty RoomListener and the
 * literal 2, together with the UI runner it was given; nothing here calls either.
 */
package app.gameservices;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

import core.Runner;

import app.multiplayer.RoomController;

public class GameServicesAdapter implements GameServicesHost {

  public final RoomController.RoomListener listener = new RoomController.RoomListener() {
  };

  public final Runner<Runnable> uiRunner;
  public final RoomController delegate;

  public GameServicesAdapter(Activity activity, GoogleApiClient apiClient, Runner<Runnable> uiRunner) {
    this.uiRunner = uiRunner;
    delegate = new RoomController(activity, apiClient, listener, 2);
  }
}
