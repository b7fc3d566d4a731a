// Stand-in for the androidx core share intent builder (ShareCompat.IntentBuilder): an ACTION_SEND
// intent that names the calling package and activity. The chooser title c is kept only.
package e.f.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class o {
  public final Intent b = new Intent(Intent.ACTION_SEND);
  public CharSequence c;

  public o(Context context, ComponentName callingActivity) {
    b.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
    b.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity);
  }

  /** The share intent, for one stream. */
  public Intent a() {
    return b;
  }
}
