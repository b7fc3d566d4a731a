package app.mediation;

import ads.proto.FailureReason;

/**
 * Outcome of a failed mediated load, as the adapters report it; reason is what gets reported.
 */
public enum LoadError {
  NO_FILL(FailureReason.NO_FILL),
  ERROR(FailureReason.ERROR),
  TIMEOUT(FailureReason.TIMEOUT),
  ADAPTER_NOT_FOUND(FailureReason.ADAPTER_NOT_FOUND);

  public final FailureReason reason;

  LoadError(FailureReason reason) {
    this.reason = reason;
  }
}
