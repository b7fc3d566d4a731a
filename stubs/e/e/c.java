// Stand-in for the support library's ArraySet.
package e.e;

import java.util.LinkedHashSet;

public class c<E> extends LinkedHashSet<E> {
  public c(int capacity) {
    super(Math.max(capacity, 1));
  }
}
