package app.sync;

import i.f.d.w;

/**
 * Merges {@link VersionedData} using a {@link ConflictResolver}.
 *
 * The merge fails if either side has a higher data-structure version than
 * this instance knows.
 */
public class VersionedMerger<T extends w> implements Merger<VersionedData<T>> {
  public final int version;
  public final ConflictResolver<T> resolver;

  /**
   * @param resolver  Resolves conflict within a particular version.
   * @param version   This local instance's understanding of the versioning.
   */
  public VersionedMerger(int version, ConflictResolver<T> resolver) {
    this.version = version;
    this.resolver = resolver;
  }

  @Override
  public VersionedData<T> merge(VersionedData<T> one, VersionedData<T> other) throws MergeException {
    if (hasConflict(one, other)) {
      throw new MergeException(true);
    }
    T data = resolver.resolve(one.data, other.data);
    return new VersionedData<T>(version, data);
  }

  /**
   * Checks whether {@code one} or {@code other} has a newer version than this instance.
   */
  public boolean hasConflict(VersionedData<T> one, VersionedData<T> other) {
    // Equal or lower versions merge. With version 3, inputs at 2 and 3 pass, and one at 4 fails.
    return version < one.version || version < other.version;
  }
}
