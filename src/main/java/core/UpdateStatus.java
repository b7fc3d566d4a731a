package core;

/** Outcome of the last update check. */
public enum UpdateStatus {
  UP_TO_DATE, OUTDATED, FAILED
}
