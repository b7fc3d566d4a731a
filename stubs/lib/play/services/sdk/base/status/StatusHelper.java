package lib.play.services.sdk.base.status;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play Games status mapping: a service status code as a Status. */
public final class StatusHelper {
  public static Status statusFromCode(int statusCode) {
    return new Status(1, statusCode, null, null);
  }
}
