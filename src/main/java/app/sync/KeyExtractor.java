/*
 * Maps a value to a key; KeyComparator orders values by these keys.
 */
package app.sync;

public interface KeyExtractor<T, K> {
  K apply(T o);
}
