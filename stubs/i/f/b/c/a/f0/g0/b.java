// Stand-in for the Play services custom-event banner listener.
package i.f.b.c.a.f0.g0;

import android.view.View;

public interface b {
  /** The banner view has loaded. */
  void a(View view);

  void onAdFailedToLoad(int errorCode);

  void onAdClicked();
}
