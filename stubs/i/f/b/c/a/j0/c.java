// Stand-in for the Play services rewarded ad: loads from AdRequest.fill; a show is opened, earns
// its reward and is closed, with callbacks on the main thread.
package i.f.b.c.a.j0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class c {
  public final Impl a = new Impl();
  public final String adUnitId;

  public c(Context context, String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public class Impl {
    public boolean loaded;

    public void zza(AdRequest request, final e_2 callback) {
      final boolean filled = AdRequest.fill;
      AdRequest.main.post(() -> {
        if (filled) {
          loaded = true;
          callback.onRewardedAdLoaded();
        } else {
          callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
      });
    }

    public boolean isLoaded() {
      return loaded;
    }

    public void show(Activity activity, final d_2 callback) {
      final boolean shown = loaded;
      loaded = false;
      AdRequest.main.post(() -> {
        if (!shown) {
          callback.onRewardedAdFailedToShow(0);
          return;
        }
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem("reward", 1));
        callback.onRewardedAdClosed();
      });
    }
  }
}
