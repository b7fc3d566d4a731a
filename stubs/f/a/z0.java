// Stand-in for the cross-promotion SDK's offer wall ("more games", StreakScreen). There is no
// network, so no offers come and nothing is shown.
package f.a;

import android.content.Context;

public class z0 {
  public static boolean k(Context context, b options) {
    return false;
  }

  /** The request options: its listener, the kind of screen and whether it may be cached. */
  public static class b {
    public final Object listener;
    public final l.d.t type;
    public boolean e = true;

    public b(Object listener, l.d.t type) {
      this.listener = listener;
      this.type = type;
    }
  }
}
