// Stand-in for the InMobi request status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
  /**
   * Only two of InMobi's status codes.
   */
  public enum StatusCode {NO_FILL, REQUEST_PENDING}

  public final StatusCode code;

  public InMobiAdRequestStatus(StatusCode code) {
    this.code = code;
  }

  public String getMessage() {
    return String.valueOf(code);
  }

  public StatusCode getStatusCode() {
    return code;
  }
}
