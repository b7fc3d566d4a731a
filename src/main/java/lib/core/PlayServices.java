package lib.core;

import com.google.android.gms.common.api.GoogleApiClient;

/** The games services of the running activity; GameServicesManager sets itself as the instance. */
public abstract class PlayServices {
  public static PlayServices instance;

  public abstract boolean isSignedIn();

  public abstract GoogleApiClient getApiClient();
}
