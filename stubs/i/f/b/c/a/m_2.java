// Stand-in for the Play services interstitial ad: loads from AdRequest.fill; a show is opened and
// closed, with callbacks on the main thread.
package i.f.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class m_2 {
  public final Impl a = new Impl();
  public c listener;

  public m_2(Context context) {
  }

  /** Sets the listener. */
  public void b(c l) {
    listener = l;
  }

  public class Impl {
    public String adUnitId;
    public boolean loaded;

    public void setAdUnitId(String id) {
      adUnitId = id;
    }

    public void zza(AdRequest request) {
      final boolean filled = AdRequest.fill;
      AdRequest.main.post(() -> {
        if (listener == null) return;
        if (filled) {
          loaded = true;
          listener.onAdLoaded();
        } else {
          listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
      });
    }

    public void show() {
      if (!loaded) return;
      loaded = false;
      AdRequest.main.post(() -> {
        listener.onAdOpened();
        listener.onAdClosed();
      });
    }
  }
}
