// Stand-in for the support library's ContextCompat.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
  /** The colour of a resource. */
  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }
}
