// Stand-in for the mediation protocol's failure reason (one per load outcome).
package ads.proto;

public enum FailureReason {
  NO_FILL, ERROR, TIMEOUT, ADAPTER_NOT_FOUND
}
