package lib.play.services.sdk.base.client;

import android.os.IInterface;

/** Stand-in for the Play services client over a bound service. */
public interface ApiClient {
  boolean isConnected();

  IInterface getService();
}
