// Stand-in for the support library's ContextCompat.
package e.f.c;

import android.content.Context;

public class a {
  /** The colour of a resource. */
  public static int b(Context context, int id) {
    return context.getColor(id);
  }
}
