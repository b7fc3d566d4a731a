// Stand-in for the support library's ArraySet.
package androidx.collection;

import java.util.LinkedHashSet;

public class ArraySet<E> extends LinkedHashSet<E> {
  public ArraySet(int capacity) {
    super(Math.max(capacity, 1));
  }
}
