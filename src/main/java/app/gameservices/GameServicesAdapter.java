package app.gameservices;

import android.app.Activity;

import core.Runner;

import app.multiplayer.RoomController;

public class GameServicesAdapter implements GameServicesHost {

  /**
   * Field initializers run before the constructor body, so RoomController always gets this
   * non-null, empty listener.
   */
  public final RoomController.RoomListener listener = new RoomController.RoomListener() {
  };

  public final Runner<Runnable> uiRunner;
  public final RoomController roomController;

  public GameServicesAdapter(Activity activity, i.f.b.c.c.i.e_2 apiClient, Runner<Runnable> uiRunner) {
    this.uiRunner = uiRunner;
    roomController = new RoomController(activity, apiClient, listener, 2);
  }
}
