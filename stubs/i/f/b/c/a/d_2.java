// Stand-in for the Play services native ad loader: with AdRequest.fill on, hands a native ad for
// its unit to the listener on the main thread.
package i.f.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzwz;

import i.f.b.c.a.a0.m_2;

public class d_2 {
  public final zzwz loader;

  public d_2(Context context, zzwz loader) {
    this.loader = loader;
  }

  /** Loads one ad. */
  public void a(AdRequest request) {
    final boolean filled = AdRequest.fill;
    AdRequest.main.post(() -> {
      if (filled && loader.listener != null) {
        loader.listener.a.a(new m_2("Ad", loader.adUnitId, "Open"));
      }
    });
  }
}
