/*
 * Connection here is just a non-null service field, which release clears, and every BaseCallback
 * method is empty until a subclass overrides it; the result classes only keep the values passed to
 * their constructors.
 */
package games.client.rpc;

import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.games.zzed;

import lib.play.services.sdk.base.calls.results.ResultSink;
import lib.play.services.sdk.base.client.ApiClient;
import lib.play.services.sdk.games.data.players.PlayerLoadResult;
import lib.play.services.sdk.games.model.AchievementLoading;
import lib.play.services.sdk.games.responses.ServiceResponse;

/**
 * Stand-in for the Play Games client over the bound games service: connected while it holds the
 * service, the callback base whose methods the service calls with results, the call that hands an
 * event to a listener, the binder stub and the result types.
 */
public class GamesCallbacks implements ApiClient {
  public GamesService service;

  @Override
  public boolean isConnected() {
    return service != null;
  }

  @Override
  public IInterface getService() {
    return service;
  }

  public void release() {
    service = null;
  }

  public static void handleRemoteException(RemoteException e) {
    Log.w("GamesCallbacks", "service died", e);
  }

  /** The service calls the method for its kind of result; a subclass turns it into its result. */
  public abstract static class BaseCallback<T> {
    public final ResultSink<T> resultHolder;

    public BaseCallback(ResultSink<T> resultHolder) {
      this.resultHolder = resultHolder;
    }

    public void onAchievementsLoaded(DataHolder data) {
    }

    public void onBooleanStatusResult(int statusCode, boolean value) {
    }

    public void onDataBufferLoaded(DataHolder data) {
    }

    public void onErrorResult(int statusCode, ServiceResponse response) {
    }

    public void onLoaded(DataHolder data) {
    }

    public void onPlayerDataLoaded(DataHolder data) {
    }

    public void onStatusResult(int statusCode, String text) {
    }

    public void onEmptyResult() {
    }

    public void onStatusTextResult(int statusCode, String text) {
    }
  }

  public interface ListenerCall {
    void accept(Object listener);
  }

  public final class ClientStub implements zzed {
  }

  public static final class AchievementResult implements AchievementLoading.Result {
    public final DataHolder data;

    public AchievementResult(DataHolder data) {
      this.data = data;
    }
  }

  public static final class BooleanStatusResult {
    public final Status status;
    public final boolean value;

    public BooleanStatusResult(Status status, boolean value) {
      this.status = status;
      this.value = value;
    }
  }

  public static final class DataBufferResult {
    public final DataHolder data;

    public DataBufferResult(DataHolder data) {
      this.data = data;
    }
  }

  public static final class ErrorResult {
    public final Status status;
    public final ServiceResponse response;

    public ErrorResult(Status status, ServiceResponse response) {
      this.status = status;
      this.response = response;
    }
  }

  public static final class GameData {
    public final DataHolder data;

    public GameData(DataHolder data) {
      this.data = data;
    }
  }

  public static final class PlayerDataResult implements PlayerLoadResult {
    public final DataHolder data;

    public PlayerDataResult(DataHolder data) {
      this.data = data;
    }
  }

  public static final class StatusResult {
    public final Status status;
    public final String text;

    public StatusResult(Status status, String text) {
      this.status = status;
      this.text = text;
    }
  }

  public static final class StatusTextResult {
    public final int statusCode;
    public final String text;

    public StatusTextResult(int statusCode, String text) {
      this.statusCode = statusCode;
      this.text = text;
    }
  }
}
