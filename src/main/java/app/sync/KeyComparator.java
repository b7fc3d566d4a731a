/*
 * Orders objects by the keys a KeyExtractor returns; the keys must be Comparable with each other,
 * or the casts throw ClassCastException.
 */
package app.sync;

import java.util.Comparator;

public class KeyComparator implements Comparator {

  public final KeyExtractor extractor;

  public KeyComparator(KeyExtractor extractor) {
    this.extractor = extractor;
  }

  @Override public int compare(Object o1, Object o2) {
    return ((Comparable) extractor.apply(o1)).compareTo((Comparable) extractor.apply(o2));
  }
}
