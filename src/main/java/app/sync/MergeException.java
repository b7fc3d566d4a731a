package app.sync;

/**
 * Thrown when two states can't be merged.
 */
public class MergeException extends Exception {
  /**
   * True for version conflicts. SyncedStore then asks the user to update instead of reporting an
   * error.
   */
  public final boolean retryable;

  public MergeException(boolean retry) {
    retryable = retry;
  }
}
