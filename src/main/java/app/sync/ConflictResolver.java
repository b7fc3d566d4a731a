package app.sync;

/**
 * ConflictResolver can be used when several persistent entities to be merged together.
 */
public interface ConflictResolver<T> {
  /**
   * Merges {@code one} and {@code other} and returns the result.
   */
  T resolve(T one, T other);
}
