package app.sync;

/**
 * Implemented for raw snapshot bytes by ByteMerger and for versioned state by VersionedMerger.
 */
public interface Merger<T> {
  /**
   * Throws {@link MergeException} if merge is not possible. Otherwise returns the updated data.
   */
  T merge(T one, T other) throws MergeException;
}
